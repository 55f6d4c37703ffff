/*
 * Shows a screen with one download button; each click builds an InstallUtils for the fixed APK
 * URL, cache folder and file name. Its callback logs start, progress and failure, and passes the
 * finished file's path to InstallUtils.installAPK.
 */
package net.mironia.dgmobile.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.io.File;

import net.mironia.dgmobile.R;

public class MainActivity extends AppCompatActivity {
    // 存放更新的APP的位置
    public static final String CACHE_FILE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath()+ File.separator
            + "MNUpdateAPK";
    // 下载安装包的网络路径
    public static final String APK_URL = System.getProperty("dgmobile.apk.url", "http://203.0.113.10:8888/cms/app.apk");
    // 下载下来的APK名字
    public static final String APK_NAME = "update";
    private static final String TAG = "MainActivity";
    private static Button btn_download = null;
    private Context context = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The anonymous callbacks in download reach the activity through this field, so download
        // must not run before onCreate sets it.
        this.context = this;

        btn_download = (Button)this.findViewById(R.id.btn_download);
        btn_download.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               MainActivity.this.download(v);
           }
        });
    }

    public void download(View view) {
        InstallUtils installUtils = new InstallUtils(context, APK_URL, CACHE_FILE_PATH, APK_NAME,
                new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                        Log.i(TAG, "onStart");
                    }

                    @Override
                    public void onComplete(String path) {
                        Log.i(TAG, "onComplete:" + path);
                        // Installs from the path that InstallUtils reports, rather than one
                        // rebuilt from CACHE_FILE_PATH and APK_NAME.
                        InstallUtils.installAPK(context, path);
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        Log.i(TAG, "onLoading:-----total:" + total + ",current:" + current);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.i(TAG, "onFail:" + e.getMessage());
                    }
                });
        // Each click creates a new InstallUtils and calls downloadAPK on it; no instance is kept
        // or reused between clicks.
        installUtils.downloadAPK();
    }
}
