package drametix.bjkyzh.yxpt.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import drametix.bjkyzh.yxpt.api.ApiUrls;
import drametix.bjkyzh.yxpt.download.ApkUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Self-update: asks the update endpoint for the newest version code and APK url, and when it is
 * newer than this build offers to download the APK and hand it to the installer.
 */
public class ApkInstaller {

    public void checkVersion(Activity activity) {
        OkHttpUtils.post()
                .url(ApiUrls.updateIsUpdate)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(activity, "检查更新失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Map<String, String> map = JsonUtil.toMap(response);
                        if ("1".equals(map.get("code"))
                                && Integer.parseInt(map.get("version")) > AppInfo.getVersionCode(activity)) {
                            offerUpdate(activity, map.get("url"));
                        } else {
                            ToastUtil.show(activity, "已是最新版本");
                        }
                    }
                });
    }

    private void offerUpdate(Activity activity, String url) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("是否下载并安装新版本？")
                .setPositiveButton("更新", (dialog, which) -> download(activity, url))
                .setNegativeButton("取消", null)
                .show();
    }

    private void download(Activity activity, String url) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        ToastUtil.show(activity, "正在下载新版本");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show(activity, "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(response.body().source());
                } finally {
                    response.close();
                }
                activity.runOnUiThread(() -> ApkUtils.install(activity, file));
            }
        });
    }
}
