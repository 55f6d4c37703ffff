/*
 * Holds process-wide mutable static settings: last known coordinates, registration id, app key and
 * secret, search text, login flag and current user.
 */
package net.mironia.dgmobile.util;

import net.mironia.dgmobile.bean.AppUser;

public class Configs {
    public static String latitude;
    public static String longitude;
    public static Boolean Traffic = true;
    public static String RegisterID;
    public static String APPKEY = "YOUR_APP_KEY";
    public static String APPSECRET = "YOUR_APP_SECRET";
    public static String findstr;
    public static boolean LOGGIN;
    public static AppUser APPUSER;
}
