/*
 * Handles the nickname change reply for ChangeNameActivity. Code "0" shows the failure string,
 * code "1" closes the screen and shows the success string, and other codes show nothing. The
 * loading indicator is hidden after any reply, and network errors toast the exception text.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class NicknameChangeCallback extends StringCallback {
    final ChangeNameActivity activity;

    NicknameChangeCallback(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.showLoading(activity, false);
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String,String> map= JsonUtil.toMap(response);
        String code=map.get("code");
        if (code.equals("0")){
            ToastUtil2.showRes(R.string.change_name_failure);
        }else if(code.equals("1")){
            activity.finish();
            ToastUtil2.showRes(R.string.change_name_success);
        }
        LoadingUtil.showLoading(activity, false);
    }
}
