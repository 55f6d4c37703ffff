/*
 * Appends event codes through one shared FileWriter and uploads the whole file content as a
 * snapshot. When the server answers, the snapshot is removed from the file's start. The writer is
 * closed before the rewrite and reopened in append mode by the next write().
 */
package net.mironia.dgmobile.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.http.Api;

import okhttp3.Call;

/**
 * Usage events: write() records an event code, one per line, in a file of the app; initOrUploadLog()
 * sends the recorded codes to the server (comma-joined, parameter "appmodule") and drops them once
 * the server has taken them, so codes not yet sent go with the next upload.
 */
public class LogUtils {
    private static final String FILE_NAME = "usage_log";
    /**
     * Opened on the first write and kept open; close() sets it back to null so the next write
     * reopens the file.
     */
    private static FileWriter writer;

    private static File file(Context context) {
        return new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
    }

    public static void write(Context context, String eventCode) {
        try {
            if (writer == null) {
                // Append mode keeps codes from earlier runs until an upload succeeds.
                writer = new FileWriter(file(context), true);
            }
            writer.write(eventCode + "\n");
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void initOrUploadLog(Activity activity) {
        final File file = file(activity);
        // The exact text sent, kept so the success handler can cut just this part away.
        final String sent = read(file);
        if (TextUtils.isEmpty(sent)) {
            return;
        }
        // trim drops the final newline, so "A\nB\n" goes out as "A,B" with no trailing comma.
        OkHttpUtils.post()
                .url(Api.appModuleClickControlle)
                .addParams("appmodule", sent.trim().replace("\n", ","))
                .build()
                .execute(new DGStringCallback() {
                    // Nothing is removed on error, so the same codes are sent again on the next
                    // call.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Codes written while the upload ran stay for the next one.
                        String now = read(file);
                        // Example: sent "A\nB\n", then "C\n" is written during the upload; now is
                        // "A\nB\nC\n" and rest is "C\n". If the file no longer starts with sent,
                        // all of it is kept.
                        String rest = now.startsWith(sent) ? now.substring(sent.length()) : now;
                        // Closes the append writer before the file is rewritten; the next write()
                        // opens it again.
                        close();
                        try {
                            FileOutputStream out = new FileOutputStream(file);
                            out.write(rest.getBytes("UTF-8"));
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            writer = null;
        }
    }

    /**
     * Returns "" for a missing file or on IOException.
     */
    private static String read(File file) {
        if (!file.exists()) {
            return "";
        }
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int n = 0;
            // read may return fewer bytes than asked, so it loops until the buffer is full or the
            // stream ends.
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            in.close();
            return new String(bytes, 0, n, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
