/*
 * Reports the outcome of a social share started from ProductActivity as a long toast for
 * cancellation, failure or success. The failure toast has the throwable's message appended, and
 * the start event is ignored. Every toast uses the activity's self reference as its context.
 */
package drametix.bjkyzh.yxpt.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final ProductActivity activity;

    ShareResultListener(ProductActivity productActivity) {
        activity = productActivity;
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        Toast.makeText(activity.self, "分享取消", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        // If getMessage() returns null, string concatenation appends the text "null".
        Toast.makeText(activity.self, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        Toast.makeText(activity.self, "分享成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
    }
}
