/*
 * Wraps PackageManager and Intent calls for APKs handled by the download code. It launches the
 * installer or uninstaller, reads an archive's package name to test whether that package is
 * installed or to launch it, reads a channel suffix from the running app's own META-INF entries,
 * and deletes a file with a toast. DownloadButtonHelper combines isInstalled, openApp and install
 * to decide whether a finished download is opened or installed. No state is kept; hasApp, openApp
 * and deleteFile need an instance, while the rest are static.
 */
package drametix.bjkyzh.yxpt.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import drametix.bjkyzh.yxpt.util.ToastUtil;

public class ApkUtils {
    /**
     * 安装应用
     *
     * @param context 上下文
     * @param file    apk文件
     */
    public static void install(Context context, File file) {
        // FLAG_ACTIVITY_NEW_TASK lets the installer start from a context that is not an Activity,
        // such as the application context.
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",file);
                install.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(install);
        } else {
            ToastUtil.show(context, "文件已删除,请重新下载！");
        }


    }
    public  static  boolean isInstalled(Context context,File file){
       // Reads the package name out of the archive and looks it up among installed packages. An
       // archive that PackageManager cannot parse yields a null name here.
       return  isPackageInstalled(context,getPackageNameFromApk(context,file.getAbsolutePath()));

    }
    public static String getPackageNameFromApk(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        // Null comes back when the file is missing or is not a parseable APK, and the caller gets
        // null in turn.
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
       if (info!=null){
           return info.applicationInfo.packageName;
       }
        return null;
    }
    public static boolean isPackageInstalled(Context context, String pkgName){
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(pkgName);
    }
    /**
     * 卸载应用
     *
     * @param context 上下文
     * @param pkg     包名
     */
    public static void uninstall(Context context, String pkg) {
        // ACTION_DELETE with a package: URI opens the system uninstall confirmation for that
        // package.
        Uri packageURI = Uri.parse("package:" + pkg);
        Intent uninstall = new Intent(Intent.ACTION_DELETE, packageURI);
        context.startActivity(uninstall);
    }
    //判断该应用是否安装
    public boolean hasApp(Context context,String packageName) {
        boolean found = false;
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pkList = manager.getInstalledPackages(0);
        Log.e("haveApp: ",pkList.get(0).applicationInfo.loadLabel(manager).toString());
        for (int i = 0; i < pkList.size(); i++) {
            PackageInfo pI = pkList.get(i);
            String pkName = pI.packageName;
            // found is reassigned on every pass, so only the break keeps a match. Running off the
            // end leaves it false.
            found = pkName.equals(packageName);
            if (found) {
                break;
            }
        }
        return found;
    }
    //根据apk文件中的包名启动App
    public void openApp(Context context,String path) {
        // The package name comes from the archive at path, so this launches whichever installed
        // app has that name.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(getPackageNameFromApk(context,path));
        if (launchIntent != null) {
            context.startActivity(launchIntent);//null pointer check in case package name was not found

        }
    }
    //从APK中读取渠道值
    public static String getChannelFromApk(Context context, String starting)  {
//从apk包中获取
        ApplicationInfo appinfo = context.getApplicationInfo();
        // sourceDir is the path of this app's own installed APK, so the channel is read from the
        // running app and not from a downloaded file.
        String sourceDir = appinfo.sourceDir;
//默认放在meta-inf/里， 所以需要再拼接一下
        String key = "META-INF/"+starting;
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Only the first entry in zip order whose name starts with key is kept.
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // split treats starting as a regex. With starting "channel" and entry
        // "META-INF/channel_abc", split gives two parts and the result is the text after key,
        // "_abc". An entry named exactly "META-INF/channel", or no match at all, splits into one
        // part and yields "".
        String[] split = ret.split(starting);
        String channel = "";
        if(split.length >= 2) {
            channel = ret.substring(key.length());
        }
        return channel;
    }
    public boolean deleteFile(Context context,String path){
        File file=new File(path);
        // Returns true only when path names an existing regular file that delete removed.
        // Directories and missing paths toast a failure and return false.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                Toast.makeText(context, "删除文件" + path + "失败！", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(context, "删除文件失败：" + path + "不存在！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


}
