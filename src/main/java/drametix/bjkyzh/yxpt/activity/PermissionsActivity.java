package drametix.bjkyzh.yxpt.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Asks for the storage permission that downloads need. Granted: result 0 and close. Refused: a
 * dialog whose retry asks again (PermissionsRetryListener) and whose quit hands back result 1
 * (PermissionsConfirmListener).
 */
public class PermissionsActivity extends AppCompatActivity {
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retryPermissions();
    }

    void retryPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // No results means the request was cancelled, which counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setMessage("下载游戏需要存储权限,请允许后再使用")
                    .setCancelable(false)
                    .setPositiveButton("重试", new PermissionsRetryListener(this))
                    .setNegativeButton("退出", new PermissionsConfirmListener(this))
                    .show();
            return;
        }
        setResult(0);
        finish();
    }
}
