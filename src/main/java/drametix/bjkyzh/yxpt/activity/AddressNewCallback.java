/*
 * Handles the server reply to a new-address submission started from AddressNewActivity. On error
 * or success it first turns the activity's loading indicator off. A network failure is shown as
 * the exception text, while a reply is parsed as JSON and its "message" is always toasted.
 */
package drametix.bjkyzh.yxpt.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.JsonUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

import okhttp3.Call;

class AddressNewCallback extends StringCallback{
    final AddressNewActivity activity;

    AddressNewCallback(AddressNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingUtil.setLoading(activity, false);
        ToastUtil2.show(e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Map<String, String> map = JsonUtil.toMap(response);
        String code = map.get("code");
        LoadingUtil.setLoading(activity, false);
        // Only a code of "1" closes the address form; any other code leaves it open with the
        // server's message shown.
        if (code.equals("1")){
            activity.finish();
        }
        ToastUtil2.show(map.get("message"));
    }
}
