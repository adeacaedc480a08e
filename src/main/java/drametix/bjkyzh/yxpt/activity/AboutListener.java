/*
 * Listener for the contact-details request behind the about screen. Success copies the fields into
 * the activity's views, and both outcomes hide the loading indicator.
 */
package drametix.bjkyzh.yxpt.activity;

import drametix.bjkyzh.yxpt.listener.ServiceListener;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

/**
 * Fills the about screen from the contact details and keeps the WeChat QR page's path for its row.
 */
class AboutListener implements ServiceListener {
    final AboutActivity activity;

    AboutListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String code, String data, String email, String phone, String wx, String company, String logo,
                        String qq, String domainkey, String add) {
        // Only the path is kept; the row itself shows the fixed text "扫码关注", not the value.
        activity.wechatPath = wx;
        activity.wechatTv.setText("扫码关注");
        activity.companyTv.setText(company);
        activity.pcTv.setText(domainkey);
        activity.phoneTv.setText(phone);
        activity.emailTv.setText(email);
        activity.addressTv.setText(add);
        activity.copyrightTv.setText("Copyright © " + company);
        LoadingUtil.setLoading(activity, false);
    }

    @Override
    public void Error(String msg) {
        ToastUtil.show(activity, msg);
        LoadingUtil.setLoading(activity, false);
    }
}
