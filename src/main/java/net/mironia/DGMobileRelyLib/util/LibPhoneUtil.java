/*
 * Reads device identity and network details from Android system services. getUUId prefers the
 * telephony device id and falls back to the secure-settings Android id when that is empty.
 * getLocalHostIp scans the network interfaces and returns the first IPv4 address that is not
 * loopback.
 */
package net.mironia.DGMobileRelyLib.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * 手机信息工具类
 */

public class LibPhoneUtil {

    public static String TAG = "LibPhoneUtil";

    /**
     * 获取手机唯一标示，
     * IMEI为空时使用AndroidId
     */
    public static String getUUId(Context context)
    {
        String uuid = null;

        uuid = getIMEI(context);

        // TextUtils.isEmpty treats null and "" alike, so either one triggers the Android id
        // fallback.
        if(TextUtils.isEmpty(uuid))
        {
            uuid = getAndroidId(context);
        }

        return uuid;
    }

    public static String getPhoneNum(Context context)
    {
        // getLine1Number can return null or empty when the SIM does not store the number.
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        return tm.getLine1Number();
    }

    public static String getIMEI(Context context)
    {
        //获取IMEI
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        // Without the phone-state permission, these telephony calls throw SecurityException.
        return tm.getDeviceId();
    }

    //android id
    public static String getAndroidId(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取本地ip
     */
    public static String getLocalHostIp() {
        String ipaddress = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    // The platform decides the order of interfaces and addresses, so on a device
                    // with several IPv4 interfaces the result depends on that order.
                    if (!ip.isLoopbackAddress()
                            && InetAddressUtils.isIPv4Address(ip
                            .getHostAddress())) {
                        return ipaddress = ip.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Log.e(TAG, "获取本地ip地址失败");
            e.printStackTrace();
        }
        // Returns "" when no address qualifies or when the interface list cannot be read.
        return ipaddress;
    }
}
