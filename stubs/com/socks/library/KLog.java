// Stand-in for the KLog library (com.socks.library), which no registry serves: only what the app's
// files call, written from those calls; it hands on to android.util.Log.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs under the calling class's name.
 */
public class KLog {

    public static void d(String msg) {
        Log.d(tag(), msg);
    }

    public static void i(String msg) {
        Log.i(tag(), msg);
    }

    /** Logs a JSON object or array indented; other text is logged as it is. */
    public static void json(String json) {
        String text = json;
        try {
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException | NullPointerException e) {
            // not JSON: logged as it is
        }
        Log.d(tag(), String.valueOf(text));
    }

    private static String tag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(KLog.class.getName())) {
                String name = element.getClassName();
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        return "KLog";
    }
}
