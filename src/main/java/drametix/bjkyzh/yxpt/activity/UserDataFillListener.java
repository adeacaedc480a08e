/*
 * Fills UserDataActivity's profile views when user data arrives. It hides the loading indicator on
 * both error and success. On success it also copies the avatar, nickname, gender, birthday, region
 * and real-name status from the UserDataInfo into that activity's views.
 */
package drametix.bjkyzh.yxpt.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.UserDataInfo;
import drametix.bjkyzh.yxpt.listener.ModifUserDataListener;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

class UserDataFillListener implements ModifUserDataListener {
    final UserDataActivity activity;

    UserDataFillListener(UserDataActivity userDataActivity) {
        activity = userDataActivity;
    }

    @Override
    public void error(String str) {
        LoadingUtil.setLoading(activity, false);
    }

    @Override
    public void Success(UserDataInfo info) {
        LoadingUtil.setLoading(activity,false);
        RequestOptions options = RequestOptions.circleCropTransform();
        // The avatar is cropped to a circle, and the R.mipmap.avat image is shown instead if
        // loading fails.
        Glide.with(activity.activityRef).load(info.getFace())
                .apply(RequestOptions.errorOf(R.mipmap.avat))
                .apply(options)
                .into(activity.headIcon);
        // An empty nickname shows a fixed placeholder name instead.
        if (info.getPet_name().equals("")){
            activity.userPet.setText("游客");
        }else {
            activity.userPet.setText(info.getPet_name());
        }
        // A null gender shows the male label. "1" is male and "0" is female, and any other value
        // leaves the view unchanged.
        if (info.getGender()!=null){
            if (info.getGender().equals("1")){
                activity.userGender.setText(R.string.gender_man);
            }else if (info.getGender().equals("0")){
                activity.userGender.setText(R.string.gender_woman);
            }
        }else {
            activity.userGender.setText(R.string.gender_man);
        }
        if (info.getBirthday()!=null){
            activity.userBirth.setText(info.getBirthday());
        }
        // Province and city are joined with no separator and shown only when both are present.
        if (info.getProvince()!=null&&info.getCity()!=null){
            activity.userCity.setText(info.getProvince()+info.getCity());
        }
        // The name is shown only when idcard_verify is "1"; otherwise the realname_no string
        // resource is shown.
        if (info.getIdcard_verify().equals("1")){
            activity.realName.setText(info.getName());
        }else {
            activity.realName.setText(activity.getResources().getString(R.string.realname_no));
        }
    }
}
