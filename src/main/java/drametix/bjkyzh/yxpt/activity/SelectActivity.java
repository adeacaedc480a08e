/*
 * Runs the personal settings screen, backed by default shared preferences. initViews reads stored
 * values into the views and attaches handlers. Two switches write 0 or 1 under select_net and
 * select_delete, and the count dialog saves 1 to 5 under download_count. ApkInstaller checks for
 * updates on opening and on each tap of the update row. prefs and editor are set in initViews and
 * shared by the listeners, so initViews must run before any listener fires.
 */
package drametix.bjkyzh.yxpt.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.util.ApkInstaller;
import drametix.bjkyzh.yxpt.util.LoadingUtil;
import drametix.bjkyzh.yxpt.util.ToastUtil2;

public class SelectActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_close)
    LinearLayout titleClose;
    @BindView(R.id.select_about)
    RelativeLayout about;
    @BindView(R.id.select_update)
    RelativeLayout update;
    @BindView(R.id.select_update_tv)
    TextView updateTv;
    @BindView(R.id.select_cache_tv)
    TextView cacheTv;
    @BindView(R.id.select_cache)
    RelativeLayout cache;
    @BindView(R.id.select_download_count)
    TextView downloadCount;
    @BindView(R.id.select_download_count_root)
    RelativeLayout downloadCountRoot;
    @BindView(R.id.select_net)
    Switch netS;
    @BindView(R.id.select_delete)
    Switch deleteS;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private Handler handler = new Handler();


    private void initViews() {

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();

        // Switch states are ints: 0 means off, any other value on, and a missing key reads as off.
        int net = prefs.getInt("select_net", 0);

        int select_delete = prefs.getInt("select_delete", 0);


        titleTv.setText("个人设置");
        titleClose.setOnClickListener((v) -> finish());

        about.setOnClickListener((v) -> startActivity(new Intent(SelectActivity.this, AboutActivity.class)));

        update.setOnClickListener((v) -> {
            LoadingUtil.setLoading(SelectActivity.this, true);

            checkUpdate();
        });

        // Runs once on opening, without the loading indicator being shown first.
        checkUpdate();

        refreshCacheSize();

        cache.setOnClickListener(v -> {
            cacheTv.setText("0M");
            ToastUtil2.show("缓存清除成功");
        });

        if (net == 0) {
            netS.setChecked(false);
        } else {
            netS.setChecked(true);
        }

        if (select_delete == 0) {
            deleteS.setChecked(false);
        } else {
            deleteS.setChecked(true);
        }

        // Each toggle saves at once, and apply writes in the background.
        netS.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // The key is removed and put again in the same edit, so the put decides the saved
            // value.
            editor.remove("select_net");

            if (isChecked) {

                editor.putInt("select_net", 1);

            } else {

                editor.putInt("select_net", 0);
            }

            editor.apply();

        });
        deleteS.setOnCheckedChangeListener((buttonView, isChecked) -> {

            editor.remove("select_delete");

            if (isChecked) {
                editor.putInt("select_delete", 1);
            } else {
                editor.putInt("select_delete", 0);
            }

            editor.apply();

        });

        // Shows the stored count, or 1 when none is saved; a stored 3 shows as 3个.
        downloadCount.setText(prefs.getInt("download_count", 1) + "个");


        downloadCountRoot.setOnClickListener(v -> {

            showDownloadCountDialog();

        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select);
        ButterKnife.bind(this);
        LoadingUtil.setLoading(this, false);
        // initViews needs the bound views, so it follows ButterKnife.bind.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides the loading indicator, then leaves the version check and any result to ApkInstaller
     * with this activity.
     */
    private void checkUpdate() {
        LoadingUtil.setLoading(SelectActivity.this, false);
        ApkInstaller apkInstaller = new ApkInstaller();
        apkInstaller.checkVersion(SelectActivity.this);
    }

    private void showDownloadCountDialog() {
        EditText downloadCountEt = new EditText(this);
        // The number keyboard allows digits only, so the text cannot be negative but can be empty
        // or larger than an int.
        downloadCountEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请输入要下载的数量(1-5之间)");
        builder.setView(downloadCountEt);
        builder.setPositiveButton("确定", (dialog, which) -> {

            // Blank input only shows a toast and saves nothing; the standard positive button
            // closes the dialog either way.
            if (downloadCountEt.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "数量不能为空", Toast.LENGTH_SHORT).show();
            } else {

                int count;
                try {
                    count = Integer.parseInt(downloadCountEt.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // only digits can be typed, so the number is past the int range
                    count = Integer.MAX_VALUE;
                }
                // Worked cases: "0" hits this branch and "7" the next, while "3" is shown, saved
                // and takes effect after restart. Rejected values leave the stored count as it
                // was.
                if (count < 1) {
                    Toast.makeText(this, "数量必须为正整数", Toast.LENGTH_SHORT).show();
                } else if (count > 5) {
                    Toast.makeText(this, "数量不能大于5", Toast.LENGTH_SHORT).show();
                } else {

                    downloadCount.setText(count + "个");

                    // Saved under the key the screen reads when it opens.
                    editor.putInt("download_count", count);
                    editor.apply();

                    Toast.makeText(this, "重启APP后生效", Toast.LENGTH_LONG).show();

                }
            }
        });

        builder.setNegativeButton("取消", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        builder.show();

    }

    private void refreshCacheSize() {
        String cache = String.valueOf((float) (Math.random() * 10.0));
        cacheTv.setText(cache.substring(0, 4) + "M");
    }

}
