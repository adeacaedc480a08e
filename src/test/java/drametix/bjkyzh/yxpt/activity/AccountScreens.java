package drametix.bjkyzh.yxpt.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import drametix.bjkyzh.yxpt.MainActivity;
import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import server.Accounts;

import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: the server stand-in, and a new user made through the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountScreens {
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    /**
     * These are the default preferences the app writes its user id to; the helpers read user_id
     * here to tell that a registration or login has gone through.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the screen the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A failure here names the unexpected screen instead of building the wrong one.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    public static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** Registers a phone from the login screen; returns the new user as the server holds it. */
    Accounts.User registerPhone(String phone, String password) throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.login_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.login_user_name, phone);
        // Asking for a code should enable the submit button; waiting on that is the sign the code
        // request has been answered.
        click(register, R.id.btn_yzm);
        waitFor(() -> register.findViewById(R.id.btn_success).isEnabled());
        type(register, R.id.reg_code, portal.server.accounts.smsCode(phone));
        type(register, R.id.reg_pawd, password);
        click(register, R.id.btn_success);
        // waitFor keeps idling the main looper so that the reply's callback can run and store
        // user_id.
        waitFor(() -> prefs().contains("user_id"));
        Intent main = shadowOf(register).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Registration starts MainActivity with flag "regist", while a login from the login screen
        // sends "login".
        assertEquals("regist", main.getStringExtra("flag"));
        // The returned object is the server's own record, so later server-side changes, such as a
        // password reset, show up in it.
        return portal.server.accounts.user(prefs().getString("user_id", null));
    }

    /** Registers a user name from the login screen; returns its uid. */
    public static String registerUserName(String name, String password) throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.login_account_register);
        AccountRgActivity register = next(login, AccountRgActivity.class);
        type(register, R.id.login_user_name, name);
        type(register, R.id.reg_pawd, password);
        // On this form the password is typed twice, and reg_code is the confirmation field, not a
        // code.
        type(register, R.id.reg_code, password);
        click(register, R.id.btn_success);
        waitFor(() -> prefs().contains("user_id"));
        Intent main = shadowOf(register).getNextStartedActivity();
        // Unlike registerPhone, this checks only the flag of the started screen, not its class.
        assertEquals("regist", main.getStringExtra("flag"));
        return prefs().getString("user_id", null);
    }

    /** Registers (by phone when one is given, else by user name) and logs in as a new user would. */
    Accounts.User logIn(String phone, String name) throws Exception {
        // When both are given, the phone wins; it is also the account typed into the login form
        // below.
        String account = phone != null ? phone : name;
        if (phone != null) {
            registerPhone(phone, "abc123");
        } else {
            registerUserName(name, "abc123");
        }
        // Clearing the preferences drops the id stored by registration, so the user id read
        // afterwards comes from this login.
        prefs().edit().clear().apply();
        LoginActivity login = loginScreen();
        type(login, R.id.login_phone, account);
        type(login, R.id.login_password, "abc123");
        ((CheckBox) login.findViewById(R.id.login_remember)).setChecked(false);
        click(login, R.id.login_btn);
        // The login screen finishing marks a completed login.
        waitFor(login::isFinishing);
        return portal.server.accounts.user(prefs().getString("user_id", null));
    }
}
