package drametix.bjkyzh.yxpt.pay;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import drametix.bjkyzh.yxpt.listener.IPayListener;

/**
 * Pays an Alipay order string off the main thread and reports the outcome to the listener on the
 * main thread: 9000 success, 6001 cancel, 6002 connect error, anything else fail.
 */
public class AlipayPayTask extends AsyncTask<String, Void, Map<String, String>> {
    private final Activity activity;
    private final IPayListener listener;

    public AlipayPayTask(Activity activity, IPayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> doInBackground(String... params) {
        return new PayTask(activity).payV2(params[0], true);
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            listener.onPaySuccess();
        } else if ("6001".equals(status)) {
            listener.onPayCancel();
        } else if ("6002".equals(status)) {
            listener.onPayConnectError();
        } else {
            listener.onPayFail();
        }
    }
}
