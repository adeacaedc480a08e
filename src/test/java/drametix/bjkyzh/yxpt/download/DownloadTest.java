/*
 * Robolectric tests that drive the download button helper and the download manager screen against
 * the portal test server on the page's host. A test reads the DownloadTask that OkDownload keeps
 * for each URL and waits on its progress status alongside the views. Before each test both
 * download singletons are dropped, so no task or record carries over. Tests also check that a
 * stored record survives that reset, that the manager's tabs filter tasks, and that the package
 * lookup in ApkUtils works.
 */
package drametix.bjkyzh.yxpt.download;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import drametix.bjkyzh.yxpt.PortalServerRule;
import drametix.bjkyzh.yxpt.R;
import server.PortalServer;

import static drametix.bjkyzh.yxpt.PortalServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Every APK and icon URL is built on this host, and each test uses its own file number so
     * their tasks and records stay apart.
     */
    private static final String HOST = "http://www.gameportal.example/apk/";

    @Rule
    public PortalServerRule portal = new PortalServerRule();

    @Before
    public void freshApp() throws Exception {
        restartApp();
    }

    /** As a new process would: the download registry and its records are read again from disk. */
    private static void restartApp() throws Exception {
        // Each class's static field named "instance" is cleared through reflection, so the next
        // getInstance call finds nothing cached from an earlier test or from before a restart.
        for (Class<?> singleton : new Class<?>[]{OkDownload.class, DownloadManager.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            // The first null is the receiver, which is allowed because the field is static; the
            // second is the value stored.
            instance.set(null, null);
        }
    }

    @Test
    public void gameButtonStartsPausesResumesAndInstallsADownload() throws Exception {
        // A bare Activity is enough as a host, because the helper only needs a context and a
        // button.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AnimDownloadProgressButton button = new AnimDownloadProgressButton(screen);
        DownloadButtonHelper helper = new DownloadButtonHelper();
        String url = HOST + "1.apk";
        // No task exists yet for this URL, so the button shows the initial download label.
        helper.updateButtonStateByUrl(screen, url, button);
        assertEquals("下载", button.getText().toString());

        // The same call is made four times with the same arguments, and the task's state decides
        // what it does: start, pause, resume, then install.
        helper.startDownload(screen, url, "星际远征", HOST + "1.png", button);
        DownloadTask task = OkDownload.getInstance().getTask(url);
        // The status alone is not enough; the button must also have switched to a percentage
        // label, which shows the progress listener is attached.
        waitFor(() -> task.progress.status == Progress.LOADING && task.progress.currentSize > 0
                && button.getText().toString().endsWith("%"));

        helper.startDownload(screen, url, "星际远征", HOST + "1.png", button);
        waitFor(() -> "继续".equals(button.getText().toString()));
        assertEquals(Progress.PAUSE, task.progress.status);
        // A partial file strictly between 0 and APK_SIZE shows the pause really stopped partway
        // through.
        long partial = new File(task.progress.filePath).length();
        assertTrue(partial > 0 && partial < PortalServer.APK_SIZE);

        // The resumed task must continue from the partial file. The byte check below would fail if
        // the file were restarted or appended out of order.
        helper.startDownload(screen, url, "星际远征", HOST + "1.png", button);
        waitFor(() -> task.progress.status == Progress.FINISH && "安装".equals(button.getText().toString()));
        byte[] apk = Files.readAllBytes(new File(task.progress.filePath).toPath());
        assertEquals(PortalServer.APK_SIZE, apk.length);
        // The server writes byte i as i cast to byte, so it wraps every 256; byte 300, for
        // example, must read 44.
        for (int i = 0; i < apk.length; i++) {
            assertEquals("byte " + i, (byte) i, apk[i]);
        }

        // With the task finished, this fourth call launches the installer rather than starting a
        // download.
        helper.startDownload(screen, url, "星际远征", HOST + "1.png", button);
        // The intent must be a VIEW of a content URI under the app's file provider authority,
        // typed as an Android package.
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("drametix.bjkyzh.yxpt.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void managerListsStoredTasksAcrossRestartsResumesAndRemovesThem() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AnimDownloadProgressButton button = new AnimDownloadProgressButton(game);
        new DownloadButtonHelper().startDownload(game, HOST + "2.apk", "王者征途", HOST + "2.png", button);
        DownloadTask task = OkDownload.getInstance().getTask(HOST + "2.apk");
        waitFor(() -> task.progress.status == Progress.LOADING && task.progress.currentSize > 0);
        // A second call pauses the running task, as in the first test.
        new DownloadButtonHelper().startDownload(game, HOST + "2.apk", "王者征途", HOST + "2.png", button);
        // the old process's download thread has stopped and stored its record before the restart
        waitFor(() -> task.progress.status == Progress.PAUSE && OkDownload.getInstance().getThreadPool().getActiveCount() == 0);
        // The path is kept before the restart so the same file can be checked after the records
        // are reloaded.
        String path = task.progress.filePath;

        // From here on, OkDownload and DownloadManager are rebuilt, so the manager screen can only
        // know the task from what was stored.
        restartApp();
        ActivityController<DownloadAllActivity> controller = Robolectric.buildActivity(DownloadAllActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("下载管理", ((TextView) controller.get().findViewById(R.id.title_tv)).getText().toString());
        assertEquals("王者征途", text(row, R.id.name));
        // A task restored in a paused state shows the stopped speed text and the plain download
        // label, not the resume label the live task had.
        assertEquals("停止", text(row, R.id.netSpeed));
        assertEquals("下载", text(row, R.id.start));

        // Tapping start on the restored row resumes the stored download into the same file, which
        // must reach full size.
        row.findViewById(R.id.start).performClick();
        waitFor(() -> "安装".equals(text(list.getChildAt(0), R.id.start)));
        assertEquals("下载完成", text(list.getChildAt(0), R.id.netSpeed));
        // A finished row's bar reads 10000.
        assertEquals(10000, ((ProgressBar) list.getChildAt(0).findViewById(R.id.pbProgress)).getProgress());
        assertEquals(PortalServer.APK_SIZE, new File(path).length());
        // The all-tasks-finished toast can come after the row update, so it gets its own wait.
        waitFor(() -> "所有下载任务已结束".equals(ShadowToast.getTextOfLatestToast()));

        // The asserts below expect that a removal made with this preference at 0 deletes both the
        // downloaded file and the stored record.
        PreferenceManager.getDefaultSharedPreferences(game).edit().putInt("select_delete", 0).apply();
        list.getChildAt(0).findViewById(R.id.remove).performClick();
        waitFor(() -> list.getChildCount() == 0);
        assertFalse(new File(path).exists());
        assertTrue(DownloadManager.getInstance().getAll().isEmpty());
    }

    @Test
    public void managerTabsListTheirTasksAndALeftManagerHearsNoMoreOfThem() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AnimDownloadProgressButton button = new AnimDownloadProgressButton(game);
        new DownloadButtonHelper().startDownload(game, HOST + "3.apk", "星际远征", HOST + "3.png", button);
        DownloadTask task = OkDownload.getInstance().getTask(HOST + "3.apk");
        waitFor(() -> task.progress.status == Progress.LOADING && task.progress.currentSize > 0);
        // The task is paused directly on the task, not through the helper, so the button listener
        // stays as the helper left it.
        task.pause();
        // Waiting for the thread pool to go idle makes sure the paused state is settled before the
        // manager reads it.
        waitFor(() -> task.progress.status == Progress.PAUSE && OkDownload.getInstance().getThreadPool().getActiveCount() == 0);

        ActivityController<DownloadAllActivity> controller = Robolectric.buildActivity(DownloadAllActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        DownloadAdapter adapter = (DownloadAdapter) list.getAdapter();
        waitFor(() -> list.getChildCount() == 1);
        // A paused task is not finished, so the finished tab shows no rows and the active tab
        // shows it again with the resume label.
        adapter.selectTab(DownloadAdapter.TAB_FINISHED);
        waitFor(() -> list.getChildCount() == 0);
        adapter.selectTab(DownloadAdapter.TAB_ACTIVE);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("继续", text(list.getChildAt(0), R.id.start));
        // The manager is taken through its full teardown before the task runs again.
        controller.pause().stop().destroy();

        // The button still reaches the install label, so the helper's listener keeps working. The
        // manager's completion toast must not appear, because the destroyed screen no longer hears
        // this task.
        task.start();
        waitFor(() -> task.progress.status == Progress.FINISH && "安装".equals(button.getText().toString()));
        assertFalse(ShadowToast.showedToast("下载完成:" + task.progress.filePath));
    }

    @Test
    public void hasAppFindsAnInstalledPackageByItsName() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The app's own package name is always installed under Robolectric; the made-up name is
        // not.
        assertTrue(new ApkUtils().hasApp(screen, screen.getPackageName()));
        assertFalse(new ApkUtils().hasApp(screen, "drametix.bjkyzh.none"));
    }

    /**
     * Reads the text of a TextView found by id under a row or root view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
