package net.mironia.dgmobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * SharedPreferences by value type: the type of a value read follows the default passed in. The
 * search history is kept in the same file, so clear() empties it too.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";
    private static final String HISTORY = "search_history";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its string form; a null object is stored as "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply() writes to disk in the background, and get() in this process sees the new value
        // at once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // A value must be read with the type it was written with. An Integer read with a Long
        // default, for example, fails with a ClassCastException.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Here the default must be a String or null.
        return sp.getString(key, (String) defaultObject);
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * Saves the list in its order.
     */
    public static void saveArray(List list, Context context) {
        // The list is stored as one JSON array string under search_history.
        sp(context).edit().putString(HISTORY, JSON.toJSONString(list)).apply();
    }

    /**
     * Refills list with the saved entries, in the saved order, and returns it.
     */
    public static List loadArray(List list, Context context) {
        // The list is cleared first, so with no saved history it comes back empty.
        list.clear();
        String saved = sp(context).getString(HISTORY, null);
        if (saved != null) {
            // Entries are parsed as strings.
            list.addAll(JSON.parseArray(saved, String.class));
        }
        return list;
    }
}
