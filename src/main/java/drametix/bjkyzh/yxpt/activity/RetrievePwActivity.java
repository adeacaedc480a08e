/*
 * Runs a three-step password reset wizard on one screen. Three panels (rp1, rp2, rp3) are shown
 * one at a time, and the single next button moves forward according to which panel is visible,
 * updating the step icons and label colours as it goes. In step two a separate button posts the
 * phone number to request a code, and the code typed there is kept for the last step. The last
 * step posts the new password with the userId, verifyCode and sessionId fields, but only if both
 * password entries match. RetrievePwCountDown disables the code button with a seconds countdown.
 */
package drametix.bjkyzh.yxpt.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.InputFocusHelper;
import drametix.bjkyzh.yxpt.util.ToastUtil2;
import drametix.bjkyzh.yxpt.util.LoadingUtil;

public class RetrievePwActivity extends BaseActivity{

    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.title_close)  LinearLayout titleClose;

    @BindView(R.id.retrieve_pw_1_iv) ImageView rp1Iv;
    @BindView(R.id.retrieve_pw_2_iv)
    ImageView rp2Iv;
    @BindView(R.id.retrieve_pw_3_iv)
    ImageView rp3Iv;

    @BindView(R.id.retrieve_pw_1_tv) TextView rp1Tv;
    @BindView(R.id.retrieve_pw_2_tv) TextView rp2Tv;
    @BindView(R.id.retrieve_pw_3_tv) TextView rp3Tv;

    @BindView(R.id.retrieve_pw_1) LinearLayout rp1;
    @BindView(R.id.retrieve_pw_2) LinearLayout rp2;
    @BindView(R.id.retrieve_pw_3) LinearLayout rp3;

    @BindView(R.id.retrieve_pw_1_et) EditText rp1Et;

    @BindView(R.id.retrieve_pw_2_getcode) TextView rp2GetCode;
    @BindView(R.id.retrieve_pw_2_phone_et) EditText rp2PhoneEt;
    @BindView(R.id.retrieve_pw_2_code_et) EditText rp2CodeEt;


    @BindView(R.id.retrieve_pw_3_newpw_et) EditText rp3NewEt;
    @BindView(R.id.retrieve_pw_3_vepw_et) EditText rp3VeEt;

    @BindView(R.id.retrieve_pw_next) Button next;
    /**
     * Sent as uid and sessionid in the final reset request, with the values they hold at that
     * moment.
     */
    String userId, sessionId;
    private String phone;
    /**
     * Captured from the step-two code field when that step is left, and sent as code in step
     * three.
     */
    private String verifyCode;
    RetrievePwCountDown countDown;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_retrievepw);
        ButterKnife.bind(this);
        LoadingUtil.init(this,false);
        // 60,000 ms total in 1,000 ms ticks, so the label counts whole seconds down from about 60.
        countDown = new RetrievePwCountDown(60*1000,1000);
        setUpViews();
    }

    private void setUpViews(){
        titleClose.setOnClickListener(v->finish());
        titleTv.setText("重置密码");
        InputFocusHelper.attach(rp3NewEt);
        InputFocusHelper.attach(rp3VeEt);
        // Posts the trimmed phone number without a format check. The reply goes to a
        // SendCodeCallback holding this activity.
        rp2GetCode.setOnClickListener( v->{
            phone = rp2PhoneEt.getText().toString().trim();
            OkHttpUtils.post()
                    .url("https://www.game-portal.example/?ct=azlogin&ac=re_code")
                    .addParams("phone", phone)
                    .build()
                    .execute(new SendCodeCallback(this));
        });
        next.setOnClickListener(v->{
            // Panels are tested in the order 1, 2, 3, so only the first visible one decides the
            // branch. Each branch hides the current panel, shows the next, puts the old step's
            // indicator in its unselected look and the new step's in its selected look.
            if (rp1.getVisibility() == View.VISIBLE){
                rp1Et.getText().toString().trim();
                rp1.setVisibility(View.GONE);
                rp2.setVisibility(View.VISIBLE);
                rp1Iv.setImageDrawable(getResources().getDrawable(R.drawable.retrieve_pw_1));
                rp1Tv.setTextColor(getResources().getColor(R.color.retrieve_pw_choose_no));
                rp2Iv.setImageDrawable(getResources().getDrawable(R.drawable.retrieve_pw_2_choose));
                rp2Tv.setTextColor(getResources().getColor(R.color.retrieve_pw_choose));
            }else if( rp2.getVisibility() == View.VISIBLE){
                // Stored here so step three can send it after this panel is hidden.
                verifyCode = rp2CodeEt.getText().toString().trim();
                rp2.setVisibility(View.GONE);
                rp3.setVisibility(View.VISIBLE);
                rp2Iv.setImageDrawable(getResources().getDrawable(R.drawable.retrieve_pw_2));
                rp2Tv.setTextColor(getResources().getColor(R.color.retrieve_pw_choose_no));
                rp3Iv.setImageDrawable(getResources().getDrawable(R.drawable.retireve_pw_3_choose));
                rp3Tv.setTextColor(getResources().getColor(R.color.retrieve_pw_choose));
                // Relabels the button to 完成 (done), since the next tap submits instead of
                // advancing.
                next.setText("完成");
            }else if(rp3.getVisibility() == View.VISIBLE){
                String pwd = rp3NewEt.getText().toString().trim();
                String vepw = rp3VeEt.getText().toString().trim();
                // When the two entries differ, the tap does nothing: no toast, no request, and the
                // panel stays on step three.
                if(vepw.equals(pwd)){
                    OkHttpUtils.post()
                            .url("https://www.game-portal.example/?ct=azlogin&ac=re_passwd")
                            .addParams("uid",userId)
                            .addParams("passwd",pwd)
                            .addParams("code",verifyCode)
                            .addParams("sessionid",sessionId)
                            .build()
                            .execute(new RetrievePwCallback(this));
                }
            }
        });
        // Each time the confirm field gains focus, the new-password field is checked. If the check
        // fails, focus is sent back to that field.
        rp3VeEt.setOnFocusChangeListener((view, focus) -> {
            if (focus){
                    // The empty test uses the trimmed text but the length test uses the raw
                    // length. So "   " counts as empty, while "ab " (length 3) triggers the
                    // under-6 message.
                    if (rp3NewEt.getText().toString().trim().length() == 0){
                        ToastUtil2.show("密码不能为空");
                        focusAndShowInput(rp3NewEt);

                    }else if (rp3NewEt.length() < 6){
                        ToastUtil2.show("密码不能小于6位");
                        //弹出软键盘
                        focusAndShowInput(rp3NewEt);
                    }
                }
        });
    }
    /**
     * Makes the field focusable in both touch and non-touch modes before requesting focus. Then it
     * asks the input method to show the soft keyboard for it, with flag 0 meaning no extra show
     * option.
     */
    public void focusAndShowInput(EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
     }

    class RetrievePwCountDown extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         * <p>
         * 例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         * <p>
         * 例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public RetrievePwCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            rp2GetCode.setClickable(false);
            // Integer division floors to whole seconds, so 9,400 ms shows "9 秒后可重新发送". The button
            // stays unclickable on every tick.
            rp2GetCode.setText(millisUntilFinished / 1000 + " 秒后可重新发送");
            rp2GetCode.setTextColor(getResources().getColor(R.color.retrieve_pw_choose_no));
        }

        @Override
        public void onFinish() {
            // Restores the resend label, the clickability and the selected colour once the
            // countdown ends.
            rp2GetCode.setText("重新获取验证码");
            rp2GetCode.setClickable(true);
            rp2GetCode.setTextColor(getResources().getColor(R.color.retrieve_pw_choose));
        }
    }

}
