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
    public void Success(UserDataInfo message) {
        LoadingUtil.setLoading(activity,false);
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(activity.activityRef).load(message.getFace())
                .apply(RequestOptions.errorOf(R.mipmap.avat))
                .apply(options)
                .into(activity.headIcon);
        if (message.getPet_name().equals("")){
            activity.userPet.setText("游客");
        }else {
            activity.userPet.setText(message.getPet_name());
        }
        if (message.getGender()!=null){
            if (message.getGender().equals("1")){
                activity.userGender.setText(R.string.gender_man);
            }else if (message.getGender().equals("0")){
                activity.userGender.setText(R.string.gender_woman);
            }
        }else {
            activity.userGender.setText(R.string.gender_man);
        }
        if (message.getBirthday()!=null){
            activity.userBirth.setText(message.getBirthday());
        }
        if (message.getProvince()!=null&&message.getCity()!=null){
            activity.userCity.setText(message.getProvince()+message.getCity());
        }
        if (message.getIdcard_verify().equals("1")){
            activity.realName.setText(message.getName());
        }else {
            activity.realName.setText(activity.getResources().getString(R.string.realname_no));
        }
    }
}
