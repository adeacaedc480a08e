package drametix.bjkyzh.yxpt.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 类描述：游戏分享回调结果
 */
class GamesShareListener implements UMShareListener {
    final GamesXQActivity activity;

    GamesShareListener(GamesXQActivity activity) {
        this.activity = activity;
    }

    /**
     * @param platform 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }


    /**
     * @param platform 平台类型
     * @descrption 分享成功的回调
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        // All three outcomes show a long toast on the activity's context.
        Toast.makeText(activity.activity, "分享成功", Toast.LENGTH_LONG).show();
    }


    /**
     * @param platform 平台类型
     * @param t        错误原因
     * @descrption 分享失败的回调
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The reason is appended right after the fixed text with no separator; a null message
        // appears as "null".
        Toast.makeText(activity.activity, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
    }


    /**
     * @param platform 平台类型
     * @descrption 分享取消的回调
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // Cancelling is reported separately from failure, with no reason shown.
        Toast.makeText(activity.activity, "分享取消", Toast.LENGTH_LONG).show();
    }
}
