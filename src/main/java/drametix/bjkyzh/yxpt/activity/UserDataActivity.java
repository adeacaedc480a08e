/*
 * Shows and edits the signed-in user's profile: phone binding, nickname, gender, birthday, region,
 * address, real-name status, password and avatar. setupViews reads uid, phone and nickname from
 * default SharedPreferences, so it must run before loadUserInfo, which passes uid to UserDataApi
 * and into each navigation intent. loadUserInfo runs on every create and resume, refetching data
 * through UserDataFillListener and re-registering the click handlers. Gender changes and avatar
 * uploads are posted with OkHttpUtils, date and region pickers report back through pickerListener,
 * and logout clears the stored identity and returns to MainActivity.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.RequestManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.bean.Flag;
import drametix.bjkyzh.yxpt.dialog.DatePickerDialog;
import drametix.bjkyzh.yxpt.dialog.DivisionPickerDialog;
import drametix.bjkyzh.yxpt.fragment.BaseDialogFragment;
import drametix.bjkyzh.yxpt.net.UserDataApi;
import drametix.bjkyzh.yxpt.util.DialogCallback;
import drametix.bjkyzh.yxpt.util.ToastUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

/**
 * 用户个人信息修改与绑定页面
 */
public class UserDataActivity extends BaseActivity {
    @BindView(R.id.user_data_change_password)
    RelativeLayout rlPassword;
    @BindView(R.id.user_data_pet_name)
    TextView userPet;
    @BindView(R.id.user_data_log_out)
    RelativeLayout btnLogout;
    @BindView(R.id.user_data_name)
    TextView userName;
    @BindView(R.id.user_data_phone)
    TextView userPhoneNum;
    @BindView(R.id.user_data_bind_phone)
    RelativeLayout rlPhoneNum;
    @BindView(R.id.user_data_bind_phone_tv)
    TextView bindPhone;
    @BindView(R.id.title_close)
    LinearLayout titleBack;
    @BindView(R.id.user_data_change_name)
    RelativeLayout changeName;
    // 头像控件
    @BindView(R.id.user_data_head)
    ImageView headIcon;
    // 头部标题控件
    @BindView(R.id.title_tv)
    TextView tvTitle;
    // 性别与生日类型文本控件
    @BindView(R.id.user_data_gender)
    TextView userGender;
    @BindView(R.id.user_data_birthday)
    TextView userBirth;
    // 性别与生日选择入口控件
    // 修改性别弹出框
    @BindView(R.id.user_data_gender_select)
    RelativeLayout userGenderSelect;
    @BindView(R.id.user_data_birthday_select)
    RelativeLayout userBirthSelect;
    @BindView(R.id.user_data_city_select)
    RelativeLayout userCitySelect;
    // 添加地址
    @BindView(R.id.user_data_address)
    RelativeLayout userAddress;

    @BindView(R.id.user_data_city)
    TextView userCity;

    @BindView(R.id.real_name_select)
    RelativeLayout realNameSelect;

    @BindView(R.id.real_name)
    TextView realName;

    @BindView(R.id.rl_change_ava)
    RelativeLayout rlChangeAva;

    /**
     * Popup views are looked up again each time showGenderPopup inflates the popup. selectMan and
     * selectWoman use them, so they only work once the popup has been opened.
     */
    private ImageView manCheck, womanCheck;
    private TextView manText, womanText;
    private RelativeLayout manLayout, womanLayout;
    private TextView genderOk;
    // 修改性别相关
    PopupWindow genderPopup;
    /**
     * Set to this in onCreate and used as the Context for preferences, intents and Glide.
     */
    UserDataActivity activityRef;
    /**
     * Shared by the phone and logout handlers, and each click overwrites it.
     */
    private Intent navIntent;
    // 用户偏好设置
    public SharedPreferences prefs;
    // 手机号与用户id
    String phone, nickname, uid;
    // 各类弹出框标记
    int pickerType = 0;
    String spareText;
    // Glide请求句柄
    private RequestManager glideRequest;
    /**
     * Written on the upload thread just before the request is built.
     */
    private String faceBase64;
    // 日期与地区选择回调
    DialogCallback pickerListener = new UserDataPickerListener(this);

    @Override
    protected void onCreate(@Nullable Bundle instance) {
        super.onCreate(instance);
        // 全局记录当前页面上下文
        activityRef = this;
        // 设置当前页面对应的布局
        setContentView(R.layout.act_user_data);
        // 引入页面控件绑定
        ButterKnife.bind(this);
        // setupViews fills uid from preferences, so it must come before loadUserInfo(uid).
        setupViews();
        // 获取用户个人信息
        loadUserInfo(uid);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also follows onCreate, so a fresh launch requests the profile twice and every
        // return to the foreground fetches it again.
        loadUserInfo(uid);
    }

    /**
     * Reads the stored identity and wires the handlers that don't depend on fetched data: back,
     * phone bind or unbind, logout, avatar change and address.
     */
    private void setupViews() {
        tvTitle.setText(R.string.data_edit);
        prefs = PreferenceManager.getDefaultSharedPreferences(activityRef);
        // Each value is null when its key is absent. The values read here are kept for the life of
        // the activity and are not refreshed on resume.
        phone = prefs.getString(ApiUrls.phoneNumKey, null);
        nickname = prefs.getString(ApiUrls.userNameKey, null);
        uid = prefs.getString(ApiUrls.userIdKey, null);
        // 退出页面
        titleBack.setOnClickListener((view) -> finish());
        // 显示电话或更改
        if (null != phone && !phone.equals("")) {
            // A non-empty phone shows the number and relabels the action. Null or an empty string
            // shows 未绑定 instead.
            userPhoneNum.setText(phone);
            bindPhone.setText("更换手机");
        } else {
            userPhoneNum.setText("未绑定");
        }
        // 设置电话号
        rlPhoneNum.setOnClickListener((view) -> {
            // The same null-or-empty test decides between the unbind screen and the bind screen.
            if (null != phone && !phone.equals("")){
                // 解绑页面
                navIntent = new Intent(activityRef, UnBindPhoneNumActivity.class);
                navIntent.putExtra("uid", uid);
                navIntent.putExtra("phone", phone);
                startActivity(navIntent);
            } else {
                // 绑定页面
                navIntent = new Intent(activityRef, BindPhoneNumActivity.class);
                navIntent.putExtra("uid", uid);
                navIntent.putExtra("type", "2");
                startActivity(navIntent);
            }
        });
        // 用户名称
        userName.setText(nickname);
        // 退出登录
        btnLogout.setOnClickListener((view) -> {
            // 清除用户登录信息
            SharedPreferences.Editor editor = prefs.edit();
            // Only these three identity keys are removed, and every other preference is left as it
            // is.
            editor.remove(ApiUrls.userIdKey);
            editor.remove(ApiUrls.phoneNumKey);
            editor.remove(ApiUrls.userNameKey);
            // apply writes to disk asynchronously, but later reads in this process already see the
            // keys as removed.
            editor.apply();
            // 跳转到主页面
            navIntent = new Intent(activityRef, MainActivity.class);
            navIntent.putExtra("flag", Flag.Flag_logout);
            // CLEAR_TOP removes activities stacked above an existing MainActivity, and finish()
            // closes this screen as well.
            navIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(navIntent);
            finish();
        });
        // 更换头像
        rlChangeAva.setOnClickListener((view) -> {
            // Crops to a 1:1, 200×200 image. The callback receives the saved file's path, shows it
            // circle-cropped at once and then uploads it.
            new com.wyp.avatarstudio.AvatarStudio.Builder(activityRef)
                    .needCrop(true)
                    .setTextColor(getResources().getColor(R.color.colorPrimary))
                    .dimEnabled(true)
                    .setAspect(1, 1)
                    .setOutput(200, 200)
                    .setText("打开相机", "从相册中选取", "取消")
                    .show((path) -> {
                        glideRequest = Glide.with(activityRef);
                        glideRequest.load(new File(path))
                                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCrop())).into(headIcon);
                        // 上传头像
                        uploadAvatar(path);
                    });
        });
        // 地址入口
        userAddress.setOnClickListener(view -> {
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("uid", uid);
            this.startActivity(intent);
        });
    }

    /**
     * 将性别选择状态切换为女
     */
    private void selectWoman() {
        manText.setTextColor(getResources().getColor(R.color.black));
        womanText.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The visibility of the two check icons is the selection state that the OK handler reads.
        manCheck.setVisibility(View.GONE);
        womanCheck.setVisibility(View.VISIBLE);
    }

    /**
     * 性别选择弹出框
     */
    private void showGenderPopup() {
        View v = LayoutInflater.from(this)
                .inflate(R.layout.gender_select_popup, null, false);
        // Passing true makes the popup focusable. Its width is then set to two thirds of the
        // display, for example 1080 px gives 720.
        genderPopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int width = activityRef.getWindowManager().getDefaultDisplay().getWidth();
        genderPopup.setWidth(width * 2 / 3);
        // A background drawable is set so that a touch outside can dismiss the popup.
        genderPopup.setBackgroundDrawable(new BitmapDrawable());
        genderPopup.setOutsideTouchable(true);
        genderPopup.setTouchable(true);
        // 主界面布局显示
        genderPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // 背景透明度设置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window behind the popup, and the dismiss listener sets it back to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // 透明度恢复
        genderPopup.setOnDismissListener(()  -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });
        // The popup is new on every open, so these fields are rebound each time.
        manLayout = v.findViewById(R.id.gender_man);
        manText = v.findViewById(R.id.gender_man_tv);
        manCheck = v.findViewById(R.id.gender_man_iv);
        womanLayout = v.findViewById(R.id.gender_woman);
        womanText = v.findViewById(R.id.gender_woman_tv);
        womanCheck = v.findViewById(R.id.gender_woman_iv);
        genderOk = v.findViewById(R.id.gender_ok);
        // 如果原来是男，则已选择的为男
        if (userGender.getText().equals("男")) {
            selectMan();
        } else if (userGender.getText().equals("女")){
            selectWoman();
        } else {
            // 原为未填写，则默认不选中
            manText.setTextColor(getResources().getColor(R.color.black));
            womanText.setTextColor(getResources().getColor(R.color.black));
            manCheck.setVisibility(View.GONE);
            womanCheck.setVisibility(View.GONE);
        }
        manLayout.setOnClickListener((theView) -> {
            selectMan();
        });
        // 选择女
        womanLayout.setOnClickListener((theView) -> {
            selectWoman();
        });
        // 确定按钮点击事件
        genderOk.setOnClickListener((theView) -> {
            // 提交请求修改用户
            // 获取性别标记
            String gender = manCheck.getVisibility() == View.VISIBLE ? "1" : "0";
            // The response goes to GenderChangeCallback, which receives this activity.
            OkHttpUtils.post()
                    .url("https://api.example/?ct=azlogin&ac=edit_user")
                    .addParams("uid", uid)
                    .addParams("gender", gender)
                    .build()
                    .execute(new GenderChangeCallback(this));
        });
    }

    /**
     * 切换性别为男
     */
    private void selectMan() {
        manText.setTextColor(getResources().getColor(R.color.colorPrimary));
        womanText.setTextColor(getResources().getColor(R.color.black));
        manCheck.setVisibility(View.VISIBLE);
        womanCheck.setVisibility(View.GONE);
    }

    /**
     * 获取并设置用户信息
     */
    final void loadUserInfo(String userId) {
        // setOnClickListener replaces the previous listener, so calling this on every resume does
        // not stack handlers.
        glideRequest = Glide.with(activityRef);
        // 加载用户个人信息
        UserDataApi.fetchUserData(activityRef, userId, new UserDataFillListener(this));
        changeName.setOnClickListener((view)->{
            Intent intent = new Intent(activityRef, ChangeNameActivity.class);
            // The pet name comes from preferences, not from the fetched data, and is null if it
            // was never stored.
            intent.putExtra("petname", prefs.getString(ApiUrls.petNameKey, null));
            intent.putExtra("uid", userId);
            this.startActivity(intent);
        });
        // 密码修改
        rlPassword.setOnClickListener((view) -> {
            // Only a null phone shows the bind prompt.
            if (null != phone) {
                Intent intent = new Intent(activityRef, ModifPasswordActivity.class);
                intent.putExtra("uid", userId);
                startActivity(intent);
            } else {
                ToastUtil.show(activityRef, "请绑定手机号！");
            }
        });
        // 性别选择点击事件
        userGenderSelect.setOnClickListener(v -> showGenderPopup());
        // 生日选择点击事件
        userBirthSelect.setOnClickListener(v -> {
            // pickerType must be set before createPickerDialog, because that method uses it, not
            // its argument, to choose the dialog class.
            pickerType = 0;
            BaseDialogFragment datePickerFragment = createPickerDialog(0);
            datePickerFragment.show(getFragmentManager(), "dialog");
        });
        // 地区选择点击事件
        userCitySelect.setOnClickListener(v -> {
            pickerType = 1;
            // Both entries pass 0 as the type, and the region picker is chosen through pickerType
            // = 1.
            BaseDialogFragment divisionPickerFragment = createPickerDialog(0);
            divisionPickerFragment.show(getFragmentManager(), "dialog");
        });
        //实名认证
        realNameSelect.setOnClickListener(view -> {
            // The status is read from the label text, so only an exact 未认证 after trimming opens
            // verification.
            if (realName.getText().toString().trim().equals("未认证")) {
                Intent intent = new Intent(this, RealNameActivity.class);
                intent.putExtra("uid", userId);
                this.startActivity(intent);
            } else {
                ToastUtil2.show("您已认证,请勿重复认证");

            }
        });
    }

    /**
     * 按照不同种类创建弹出框
     */
    BaseDialogFragment createPickerDialog(int type) {
        // type is only forwarded to newInstance, and pickerType alone decides which dialog class
        // is built.
        BaseDialogFragment picker;
        if (pickerType == 1) {
            picker = DivisionPickerDialog.newInstance(type, pickerListener);
        } else {
            picker = DatePickerDialog.newInstance(type,
                    pickerListener);
        }
        return picker;
    }

    /**
     * 格式化用户生日为规定格式
     */
    String formatDate(Calendar calendar) {
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DATE);
        // Calendar months start at 0, hence m + 1: 5 March 1990 has MONTH 2 and formats as
        // 1990-03-05.
        return String.format(Locale.getDefault(), "%d-%02d-%02d",
                y, m + 1, d);
    }


    /**
     * 转化Bitmap为Base64编码
     */
    public static String encodeBitmap(Bitmap bitmap) {
        //将Bitmap转换成字符串
        String string = null;
        // Returns null when the bitmap is null or writing fails.
        ByteArrayOutputStream bStream = null;
        if (bitmap != null){
            try {
                bStream = new ByteArrayOutputStream();
                // Compresses to JPEG at quality 50. Base64.DEFAULT then inserts line breaks into
                // the encoded text.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bStream);
                bStream.flush();
                bStream.close();
                // toByteArray still works after close, because closing a ByteArrayOutputStream has
                // no effect.
                byte[] bytes = bStream.toByteArray();
                string = Base64.encodeToString(bytes, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bStream != null) {
                    try {
                        bStream.flush();
                        bStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return string;
    }

    /**
     * 上传用户头像到后台
     */
    private void uploadAvatar(String path) {
        // The file is decoded on the calling thread inside try-with-resources, which closes the
        // stream once decoding returns. Only encoding and the request run on the new thread.
        try (FileInputStream in = new FileInputStream(path)) {
            // decodeStream returns null for an unreadable image, and encodeBitmap then yields null
            // for face.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A new thread is started for each chosen avatar, and faceBase64 is written from that
            // thread.
            Thread t = new Thread(() -> {
                faceBase64 = encodeBitmap(bitmap);
                OkHttpUtils.post()
                        .url("https://api.example/?ct=azlogin&ac=edit_user&face=")
                        .addParams("face", faceBase64)
                        .addParams("uid", uid)
                        .build()
                        .execute(new UploadCallback(this));
            });
            t.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
