/*
 * Downloads an APK on an AsyncTask and installs one through the system installer. onPreExecute
 * calls onStart; the background step streams the URL into dirPath/apkName.apk in 8 KB chunks and
 * publishes the total and current byte counts after each chunk; onPostExecute then calls
 * onComplete with the absolute path or onFail with the saved exception. Every callback runs on the
 * main thread. installAPK opens the file with the package-archive type, as a FileProvider content
 * URI from Android N on.
 */
package net.mironia.dgmobile.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK to dirPath/apkName.apk, reporting progress to the callback, and installs a
 * downloaded APK, the way extend/download/UpdateAppManager does.
 */
public class InstallUtils {

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);
    }

    private Context context;
    private String url;
    private String dirPath;
    private String apkName;
    private DownloadCallBack callBack;

    public InstallUtils(Context context, String url, String dirPath, String apkName, DownloadCallBack callBack) {
        this.context = context;
        this.url = url;
        this.dirPath = dirPath;
        this.apkName = apkName;
        this.callBack = callBack;
    }

    public void downloadAPK() {
        // Each call starts a new task; construct and call on the main thread, as AsyncTask
        // requires.
        new DownloadTask().execute();
    }

    //调用系统底层的安装程序
    public static void installAPK(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because startActivity from a non-activity context, such as the application,
        // requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared in the manifest, and the file
            // must lie under its configured paths, or getUriForFile throws. Plain file URIs handed
            // to other apps fail from Android N on.
            Uri apkUri = FileProvider.getUriForFile(context, "net.mironia.dgmobile.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    private class DownloadTask extends AsyncTask<Void, Long, String> {
        /**
         * Written on the worker thread when the download fails, and read in onPostExecute, which
         * runs after doInBackground returns.
         */
        private Exception error;

        @Override
        protected void onPreExecute() {
            callBack.onStart();
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection http = null;
            try {
                http = (HttpURLConnection) new URL(url).openConnection();
                // For an HTTP error status getInputStream throws an IOException, which reaches the
                // catch and then onFail.
                InputStream input = http.getInputStream();
                // -1 when the server sends no length, so onLoading can get a total of -1 and must
                // not divide by it.
                long total = http.getContentLength();
                File directory = new File(dirPath);
                // Its result is not checked; if the folder cannot be made, FileOutputStream throws
                // and the download fails through onFail.
                directory.mkdirs();
                File file = new File(directory, apkName + ".apk");
                FileOutputStream output = new FileOutputStream(file);
                long current = 0;
                int read;
                byte[] bytes = new byte[8192];
                while ((read = input.read(bytes)) != -1) {
                    output.write(bytes, 0, read);
                    current += read;
                    // One update per chunk: an 8,388,608-byte file gives at least 1024 calls to
                    // onLoading, with current rising to 8,388,608.
                    publishProgress(total, current);
                }
                output.close();
                input.close();
                return file.getAbsolutePath();
            } catch (Exception e) {
                error = e;
                return null;
            } finally {
                if (http != null) {
                    http.disconnect();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            callBack.onLoading(values[0], values[1]);
        }

        @Override
        protected void onPostExecute(String path) {
            // A non-null path only comes from a full read to end of stream.
            if (path != null) {
                callBack.onComplete(path);
            } else {
                callBack.onFail(error);
            }
        }
    }
}
