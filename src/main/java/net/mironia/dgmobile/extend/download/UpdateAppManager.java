/*
 * Checks the server for a newer Android build and, if one exists, downloads and installs it.
 * getUpdateMsg posts to Api.appVersion, stores the download URL and description, and compares the
 * returned build number with 16; above that, a dialog offers the download. Choosing it posts a
 * progress notification under id 2 and starts downloadAsyncTask, which streams the APK to
 * FILE_NAME on external storage, updates that notification, then cancels it. The installer is
 * launched only if the download finished and the archive has this app's package name and the same
 * signature set as the installed app.
 */
package net.mironia.dgmobile.extend.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.util.BaseUtil;

import okhttp3.Call;
import okhttp3.Request;

/**
 * App在线更新管理
 *
 */
public class UpdateAppManager {

    /**
     * Needs to be an Activity context, since it builds the AlertDialog as well as serving toasts,
     * the notification service, package checks and launching the installer.
     */
    private Context context;

    // 下载安装包地址
    public static String installUrl;

    // 提示语
    private String msg;
    private static final int INSTALL_TOKEN = 1;
    /**
     * Static, so shared by every instance; showNotificationProgress creates it and
     * onProgressUpdate reuses it to repost notification id 2.
     */
    static NotificationCompat.Builder builderProgress;

    private static final String TAG = "Update_log";

    private static final String FILE_PATH = Environment.getExternalStorageDirectory() + "/DjyAutoUpdate/";
    private static final String FILE_NAME = FILE_PATH + "AutoUpdate.apk";

    /**
     * Assigned only in showNotificationProgress before the task starts; the task's progress and
     * completion callbacks depend on it.
     */
    NotificationManager notificationManager;

    public UpdateAppManager(Context context) {
        this.context = context;
    }

    /**
     * silent == 0 marks a user-started check, with toasts for start, failure and already-latest;
     * any other value hides those toasts, but the update dialog still appears when a newer build
     * is found.
     */
    public void getUpdateMsg(final int silent) {
        OkHttpUtils
                .post()
                .url(Api.appVersion)
                .tag(this)
                .build()
                .execute(new DGStringCallback() {
                    // Starts at 0 per request, so a missing or empty buildVersion means no update.
                    // Example: "17" gives 17 > 16 and shows the dialog; "16" or empty goes to the
                    // latest-version branch.
                    int version;

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (silent == 0) {
                            BaseUtil.toastShort("正在获取新版本");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (silent == 0) {
                            BaseUtil.toastShort("网络连接失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jo = JSONObject.parseObject(response);
                        if (!TextUtils.isEmpty(jo.getString("buildVersion"))) {
                            version = Integer.parseInt(jo.getString("buildVersion"));
                        }
                        // installUrl is static and read later by the download task, so this
                        // response must arrive before a download can work.
                        installUrl = jo.getString("versionImages");
                        msg = jo.getString("versionDescribe");
                        if (version > 16) {
                            showNoticeDialog();
                        } else if (silent == 0) {
                            Toast.makeText(context, "当前已经是最新版本了", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle("检测到新版本！");
        builder.setMessage(msg);
        // The negative button is the download action: it closes the dialog, then starts the
        // notification and the background download.
        builder.setNegativeButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showNotificationProgress(context);
            }
        });
        builder.setPositiveButton("下次再说", null);
        builder.show();
    }

    public void showNotificationProgress(Context context) {
        builderProgress = new NotificationCompat.Builder(context);
        builderProgress.setContentTitle("下载中");
        builderProgress.setSmallIcon(R.drawable.app_icon_notification);
        builderProgress.setTicker("进度条通知");
        // Max 100 matches the 0 to 100 percentages that doInBackground publishes.
        builderProgress.setProgress(100, 0, false);
        Notification notification = builderProgress.build();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2 is reused by onProgressUpdate to update this notification and by onPostExecute to
        // cancel it.
        notificationManager.notify(2, notification);
        new downloadAsyncTask().execute();
    }

    public void showDownloadDialog() {

    }

    //调用系统底层的安装程序
    public void install() {
        File file = new File(FILE_NAME);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "net.mironia.dgmobile.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    //安装包须与当前应用包名一致且签名相同
    private boolean isSignedLikeInstalledApp(File file) {
        PackageManager pm = context.getPackageManager();
        // Null when the file cannot be parsed as a package, which counts as a mismatch.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Signatures are compared as sets, ignoring order: installed {A, B} and archive {B, A}
            // match, while {A} and {A, B} do not.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Result is 1 on success and null after any exception, which onPostExecute uses to decide
     * whether to install.
     */
    private class downloadAsyncTask extends AsyncTask<Void, Integer, Integer> {
        //第一步，是在主线程中调用的，可以进行一些界面上的初始化操作，比如显示一个进度条对话框等
        @Override
        protected void onPreExecute() {
            Log.e(TAG, "执行至--onPreExecute");

        }

        //第二步，不能在主线程中调用，方法内部实现异步任务，将进度实时返回给onProgressUpdate()方法，它的返回值将传递给onPostExecute()方法
        @Override
        protected Integer doInBackground(Void... params) {
            Log.e(TAG, "执行至--doInBackground");
            HttpURLConnection http = null;
            InputStream input = null;
            FileOutputStream output = null;
            try {
                //获取源长度
                URL url = new URL(installUrl);
                http = (HttpURLConnection) url.openConnection();
                input = http.getInputStream();
                long fileLength = http.getContentLength();

                //本地保存路径
                File directory = new File(FILE_PATH);
                if (!directory.exists()) {
                    // mkdir creates only the last folder, so the external storage root must
                    // already exist.
                    directory.mkdir();
                }
                File file = new File(FILE_NAME);
                output = new FileOutputStream(file);

                //下载并更新进度
                long readLength = 0;
                int hasread;
                // A read may fill less than the 1 MB buffer, so each write and the running total
                // use the count actually read.
                byte[] bytes = new byte[1024 * 1024];
                Log.e(TAG, "执行至--readLength = 0");
                while ((hasread = input.read(bytes)) != -1) {
                    output.write(bytes, 0, hasread);
                    readLength += hasread;
                    // Float math avoids integer division: 524288 of 1048576 bytes gives 0.5 × 100
                    // = 50.
                    int curProgress = (int) ((float) readLength / (float) fileLength * (float) 100);
                    Log.e(TAG, "当前下载进度：" + curProgress);
                    publishProgress(curProgress);
                    // 长度未知(-1)时读到流结束为止
                    if (fileLength > 0 && readLength >= fileLength) {
                        Log.e(TAG, "执行至--readLength >= fileLength");
                        break;
                    }
                }
                output.flush();
                // The finally block still runs after this return, closing the file, the stream and
                // the connection.
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (http != null) {
                    http.disconnect();
                }
            }
            return null;
        }

        //第三步，在主线程中调用，在publishProgress()方法被调用后，通过该方法显示进度
        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.e(TAG, "异步更新进度接收到的值：" + values[0]);
            builderProgress.setProgress(100, values[0], false);
            notificationManager.notify(2, builderProgress.build());
        }

        //第四步，在主线程中调用，当doInBackground()方法完成后，它的返回值将在这个方法中通过参数传入，然后再对这个值进行处理
        @Override
        protected void onPostExecute(Integer integer) {
            // Removed whether or not the download succeeded.
            notificationManager.cancel(2);
            // 下载失败时返回null，不安装
            if (integer != null && isSignedLikeInstalledApp(new File(FILE_NAME))) {
                install();
            }
        }
    }
}
