/*
 * Handles the gender update reply. Code "1" closes the gender popup, reloads the user's info and
 * shows the success text. Code "0" shows failure and leaves the popup open.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class GenderChangeCallback extends StringCallback {
    final UserDataActivity activity;

    GenderChangeCallback(UserDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        ToastUtil2.show("网络连接失败,请稍后重试");
    }

    @Override
    public void onResponse(String response, int i) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        if (code.equals("0")) {
            ToastUtil2.show(R.string.change_name_failure);
        } else if (code.equals("1")) {
            activity.genderPopup.dismiss();
            activity.loadUserInfo(activity.uid);
            ToastUtil2.show(R.string.change_name_success);
        }
    }
}
