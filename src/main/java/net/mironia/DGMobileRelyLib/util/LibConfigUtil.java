/*
 * Loads the "config" resource bundle once, when the class loads, and returns its string values by
 * key.
 */
package net.mironia.DGMobileRelyLib.util;

import java.util.ResourceBundle;

/**
 * 配置文件工具类
 */

public class LibConfigUtil {
    private final static ResourceBundle bundle = ResourceBundle.getBundle("config");

    public static String getParameter(String key)
    {
        return bundle.getString(key);
    }
}
