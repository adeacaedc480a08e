package drametix.bjkyzh.yxpt.activity;

import drametix.bjkyzh.yxpt.listener.ServiceListener;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil;

/**
 * Fills the contact screen from the contact details; a tap on the phone opens the dialer, on the QQ number a QQ chat.
 */
class ServiceInfoListener implements ServiceListener {
    final ServiceActivity activity;

    ServiceInfoListener(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String code, String data, String email, String phone, String wx, String company, String logo,
                        String qq, String domainkey, String add) {
        activity.emailTv.setText(email);
        activity.email2Tv.setText(email);
        activity.phoneTv.setText(phone);
        activity.qqTv.setText(qq);
        activity.phoneTv.setOnClickListener(v -> activity.dialPhone(phone));
        activity.qqTv.setOnClickListener(v -> activity.openQqChat(qq));
        LoadingUtil.setLoading(activity, false);
    }

    @Override
    public void Error(String msg) {
        ToastUtil.show(activity, msg);
        LoadingUtil.setLoading(activity, false);
    }
}
