/*
 * Robolectric tests for the settings screen and the About screen, both reached from the Me tab
 * through MeTest.meTab and MeTest.open against the PortalServerRule server. They cover the
 * delete-after-install switch being saved, the update check with its offer dialog,
 * DownloadProgressDialog and the install intent, and the contact details and WeChat row on the
 * About screen. The texts helper gathers every string shown inside a view tree, so the dismissed
 * progress dialog can still be checked.
 */
package drametix.bjkyzh.yxpt.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.activity.AboutActivity;
import drametix.bjkyzh.yxpt.activity.BrowserActivity;
import drametix.bjkyzh.yxpt.activity.SelectActivity;
import drametix.bjkyzh.yxpt.ui.DownloadProgressDialog;

import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static drametix.bjkyzh.yxpt.activity.AccountScreens.text;
import static drametix.bjkyzh.yxpt.me.MeTest.meTab;
import static drametix.bjkyzh.yxpt.me.MeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public PortalServerRule portal = new PortalServerRule();

    @Test
    public void deleteAfterInstallSwitchIsKeptWhereTheDownloadManagerReadsIt() throws Exception {
        PortalServerRule.logIn("shezhi");
        Activity screen = open(meTab(), R.id.me_frag_select, SelectActivity.class);
        Switch delete = screen.findViewById(R.id.select_delete);
        assertFalse(delete.isChecked());
        // Clicking the switch saves the int 1 under "select_delete" in the default preferences; a
        // saved 0 or a missing key counts as off.
        delete.performClick();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(screen).getInt("select_delete", 0));
        // A new launcher and a new settings screen show the switch as on, so its state is read
        // back from the preference and not kept in memory.
        Activity again = open(meTab(), R.id.me_frag_select, SelectActivity.class);
        assertTrue(((Switch) again.findViewById(R.id.select_delete)).isChecked());
    }

    @Test
    public void updateCheckSaysLatestThenDownloadsANewerVersionWithProgressAndInstallsIt() throws Exception {
        PortalServerRule.logIn("gengxin");
        Activity screen = open(meTab(), R.id.me_frag_select, SelectActivity.class);
        // Opening the settings screen checks for updates by itself, and with the server's version
        // unchanged it only shows the "latest version" toast.
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Once version 2 is published, the update button makes the server report a newer version,
        // and an offer dialog appears asynchronously.
        portal.server.accounts.publishVersion(2);
        screen.findViewById(R.id.select_update).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否下载并安装新版本？", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the positive button posted, so the progress dialog exists before it
        // is looked up.
        ShadowLooper.idleMainLooper();

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownloadProgressDialog);
        // The install intent is started only after the download ends, and by then the progress
        // dialog has been dismissed.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(progress.isShowing());
        // The dismissed dialog's views still hold their last text, so the final size "0.25M/0.25M"
        // and "100%" show that progress reached the end; on failure the message lists every string
        // found.
        List<String> shown = texts(progress.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("0.25M/0.25M") && shown.contains("100%"));
    }

    @Test
    public void aboutShowsTheContactDetailsAndVersionAndTheWeChatRowOpensTheBrowser() throws Exception {
        PortalServerRule.logIn("guanyu");
        Activity about = open(meTab(), R.id.me_frag_about, AboutActivity.class);
        // The About details load asynchronously, so the test waits until the company name has been
        // filled in.
        waitFor(() -> text(about, R.id.about_company).length() > 0);
        assertEquals("游戏门户示例公司", text(about, R.id.about_company));
        assertEquals("4000000000", text(about, R.id.about_phone_tv));
        assertEquals("service@gameportal.example", text(about, R.id.about_email_tv));
        assertEquals("示例市示例路1号", text(about, R.id.about_address_tv));
        assertEquals("www.gameportal.example", text(about, R.id.about_pc_tv));
        assertEquals("V1.0-1", text(about, R.id.version));

        // The WeChat row opens BrowserActivity with the QR image address in the "link" extra.
        about.findViewById(R.id.about_wechat).performClick();
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://www.game-platform.example/uploads/weixin_qr.png", browser.getStringExtra("link"));
    }

    /**
     * Walks the tree depth first: a TextView, including subclasses such as Button, adds its text,
     * a ViewGroup adds its children's texts in child order, and any other view adds nothing. For
     * example, a layout holding a TextView "100%" and a nested group with "0.25M/0.25M" gives
     * ["100%", "0.25M/0.25M"].
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
