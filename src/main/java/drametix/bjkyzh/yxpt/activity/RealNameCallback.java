/*
 * Handles the name-change request for RealNameActivity. A "code" of "1" shows the success string
 * and closes the activity, and any other code shows the failure string. A network error shows the
 * exception text, and every path clears the loading indicator.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class RealNameCallback extends StringCallback {
    final RealNameActivity activity;

    RealNameCallback(RealNameActivity realNameActivity) {
        activity = realNameActivity;
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        LoadingUtil.setLoading(activity, false);
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int i) {
        if (JsonUtil.toMap(response).get("code").equals("1")) {
            ToastUtil2.show(activity.getResources().getString(R.string.change_name_success));
            activity.finish();
        } else {
            ToastUtil2.show(activity.getResources().getString(R.string.change_name_failure));
        }
        // This still runs after finish() on success, because finish only schedules the close and
        // the activity is usable here.
        LoadingUtil.setLoading(activity, false);
    }
}
