package drametix.bjkyzh.yxpt.activity;

import android.content.Intent;
import android.widget.CheckBox;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.R;
import server.Accounts;

import static drametix.bjkyzh.yxpt.PortalServerRule.loading;
import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Log in, the two registrations and the password reset, each from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AccountScreens {

    @Test
    public void registerByPhoneFromTheLoginScreen() throws Exception {
        Accounts.User user = registerPhone("13800000001", "abc123");
        assertEquals("13800000001", user.mobile);
        assertEquals("abc123", user.password);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), portal.server.plainCalls);
    }

    @Test
    public void phoneRegistrationRefusesBadInput() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.login_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        // A 7-digit number gets the format toast when a code is requested.
        type(register, R.id.login_user_name, "1380000");
        click(register, R.id.btn_yzm);
        waitFor(() -> "手机号码格式错误".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.login_user_name, "13800000002");
        click(register, R.id.btn_yzm);
        // With a valid 11-digit number the code request goes through, which enables the submit
        // button.
        waitFor(() -> register.findViewById(R.id.btn_success).isEnabled());
        assertEquals("注册&登录", text(register, R.id.btn_success));

        // Ten digits, one short of 11, is refused again at submit, so the number is checked at
        // both steps.
        type(register, R.id.login_user_name, "1380000000");
        click(register, R.id.btn_success);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(register, R.id.login_user_name, "13800000002");
        click(register, R.id.btn_success);
        // The number is now valid but the code is empty, so the empty-code toast comes before any
        // password check; the fields are checked in the order number, code, password.
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.reg_code, portal.server.accounts.smsCode("13800000002"));
        type(register, R.id.reg_pawd, "abcdef");
        click(register, R.id.btn_success);
        // abcdef has letters but no digit, so it fails the letters-and-digits rule even with the
        // right code.
        assertEquals("请输入正确密码（6-16位包含数字与字母）", ShadowToast.getTextOfLatestToast());
        // A wrong code with a valid password passes every local check, so this time the refusal
        // comes from the server's reply.
        type(register, R.id.reg_code, "x");
        type(register, R.id.reg_pawd, "abc123");
        click(register, R.id.btn_success);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // None of the failed attempts stored a user id.
        assertNull(prefs().getString("user_id", null));
    }

    @Test
    public void registerWithAUserName() throws Exception {
        String uid = registerUserName("gamer01", "secret1");
        assertEquals("gamer01", portal.server.accounts.user(uid).userName);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = loginScreen();
        click(login, R.id.login_account_register);
        AccountRgActivity register = next(login, AccountRgActivity.class);
        type(register, R.id.login_user_name, "gamer03");
        type(register, R.id.reg_pawd, "secret3");
        // Here reg_code is the confirmation field; secret3 against secret4 gives the mismatch
        // toast before any request is sent.
        type(register, R.id.reg_code, "secret4");
        click(register, R.id.btn_success);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        portal.server.on("azregister/usernamereg", request -> null);
        type(register, R.id.reg_code, "secret3");
        click(register, R.id.btn_success);
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the overlay must be hidden again, and the id of the earlier user is
        // left untouched.
        assertFalse(loading(register));
        assertEquals(uid, prefs().getString("user_id", null));
    }

    @Test
    public void logInRemembersTheUserAndReturnsToMain() throws Exception {
        String uid = registerUserName("gamer02", "secret2");
        // Clearing the preferences logs gamer02 out on the device while keeping the server's
        // account.
        prefs().edit().clear().apply();

        LoginActivity login = loginScreen();
        type(login, R.id.login_phone, "gamer02");
        // wrong1 passes the form and is refused by the server, so the test waits for the
        // wrong-password toast.
        type(login, R.id.login_password, "wrong1");
        click(login, R.id.login_btn);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_password, "secret2");
        ((CheckBox) login.findViewById(R.id.login_remember)).setChecked(true);
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("login", main.getStringExtra("flag"));
        // The stored id matches the one registration returned, so the login picked up the same
        // account.
        assertEquals(uid, prefs().getString("user_id", null));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // A new login screen starts filled in from the remembered login, password included.
        LoginActivity again = loginScreen();
        assertEquals("gamer02", text(again, R.id.login_phone));
        assertEquals("secret2", text(again, R.id.login_password));
        assertEquals(List.of(), portal.server.plainCalls);
    }

    @Test
    public void resetThePasswordWithAnSmsCode() throws Exception {
        Accounts.User user = registerPhone("13800000003", "abc123");
        LoginActivity login = loginScreen();
        click(login, R.id.login_forget);
        RetrievePwActivity reset = next(login, RetrievePwActivity.class);
        type(reset, R.id.retrieve_pw_1_et, "13800000003");
        // The first step takes the account; the same screen then moves on to its phone-and-code
        // step.
        click(reset, R.id.retrieve_pw_next);
        type(reset, R.id.retrieve_pw_2_phone_et, "13800000003");
        click(reset, R.id.retrieve_pw_2_getcode);
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.retrieve_pw_2_code_et, portal.server.accounts.smsCode("13800000003"));
        // The shared next button advances one step per click; once the code is accepted, its label
        // becomes the finish text.
        click(reset, R.id.retrieve_pw_next);
        assertEquals("完成", text(reset, R.id.retrieve_pw_next));
        type(reset, R.id.retrieve_pw_3_newpw_et, "newpw456");
        type(reset, R.id.retrieve_pw_3_vepw_et, "newpw456");
        // The last step takes the new password twice, and the reset finishes the screen.
        click(reset, R.id.retrieve_pw_next);
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // user is the server record fetched before the reset, so the change shows up in it without
        // a new lookup.
        assertEquals("newpw456", user.password);
    }
}
