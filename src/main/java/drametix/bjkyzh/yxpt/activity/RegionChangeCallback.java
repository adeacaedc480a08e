/*
 * Handles the region update reply. Code "1" shows the success text and any other code shows the
 * failure text, both taken from the activity's resources. The user info is not reloaded here.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.ToastUtil2;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

class RegionChangeCallback extends StringCallback {
    final UserDataPickerListener holder;

    RegionChangeCallback(UserDataPickerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil2.show("网络连接失败,请稍后重试");
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        if (code.equals("1")) {
            ToastUtil2.show(holder.userDataActivity.getResources().getString(R.string.change_name_success));
        } else {
            ToastUtil2.show(holder.userDataActivity.getResources().getString(R.string.change_name_failure));
        }
    }
}
