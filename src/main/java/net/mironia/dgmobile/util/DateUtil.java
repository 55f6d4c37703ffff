/*
 * Converts between Date and text with SimpleDateFormat, falling back to yyyy-MM-dd when a pattern
 * is blank or the string "null", and computes day bounds and elapsed time. All formatting uses the
 * default locale and time zone. The elapsed-time formatters chain: format(Date, Date) turns two
 * dates into milliseconds, and format(long) renders them.
 */
package net.mironia.dgmobile.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间的辅助类
 */
public class DateUtil {
    /**
     * 格式化日期，格式：yyyy-MM-dd
     *
     * @param date Date
     * @return String
     */
    public static String format(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * 将对象Date类型转换成Stirng类型
     *
     * @param date
     * @param pattern
     * @return
     */

    public static String format(Date date, String pattern) {
        if (date == null) {
            // A null date yields the four-letter text "null", not a null reference.
            return "null";
        }
        if (pattern == null || pattern.equals("") || pattern.equals("null")) {
            pattern = "yyyy-MM-dd";
        }

        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 将字符串类型转换成Date对象
     *
     * @param str
     * @return
     */
    public static Date parse(String str) {
        return parse(str, null);
    }

    /**
     * 将字符串类型转换成Date对象
     *
     * @param str
     * @param pattern
     * @return
     */
    public static Date parse(String str, String pattern) {
        if (pattern == null || pattern.equals("") || pattern.equals("null")) {
            pattern = "yyyy-MM-dd";
        }
        Date date = null;
        // Blank or "null" input gives the current time; text that fails to parse gives null.
        if (str == null || str.equals("") || str.equals("null")) {
            date = new Date();
        } else {
            try {
                date = new SimpleDateFormat(pattern).parse(str);
            } catch (ParseException pe) {
                date = null;
            }
        }
        return date;
    }

    /**
     * 计算起始时间到结束时间所花去的小时单位时间(N小时)
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static int counthaoShi(Date startDate, Date endDate) {
        // Gives whole hours, truncated toward zero: 5,400,000 ms becomes 5400 s, then 90 min, then
        // 1. A negative difference gives a negative count.
        long time = endDate.getTime() - startDate.getTime();
        time = time / 1000;
        time = time / 60;
        time = time / 60;
        return (int) time;
    }

    /**
     * 获取某一天的初始时间
     *
     * @param date
     * @return
     */
    public static Date beginTimeOfDay(Date date) {
        // Formatting to the day and parsing it back with a fixed time drops the time part, giving
        // midnight in the default time zone; on a parse failure the trace is printed and null is
        // returned.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime = dateFormat.format(date);    //格式化传递进来的时间(yyyy-MM-dd)
        Date dateTo = null;
        try {
            dateTo = dateTimeFormat.parse(dateTime + " 00:00:00");    //装换时间
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTo;    //返回凌晨时间
    }

    /**
     * 获取某一天的结束时间
     *
     * @param date
     * @return
     */
    public static Date endTimeOfDay(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime = dateFormat.format(date);
        Date dateTo = null;
        try {
            // Milliseconds are zero, so the result falls 999 ms before the next midnight.
            dateTo = dateTimeFormat.parse(dateTime + " 23:59:59");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTo;
    }

    /**
     * 传递一个是时间合差
     *
     * @param ms long
     * @return String
     */
    public static String format(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;
        // Each unit comes from what the larger ones leave: 90,061,000 ms gives 1 day, then
        // 3,661,000 remain for 1 hour, 61,000 for 1 minute, and 1 second.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;
        String strDay = day < 10 ? "0" + day : "" + day;
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        String strSecond = second < 10 ? "0" + second : "" + second;
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        // Day, hour and minute are each padded to two digits, so the example gives "01天01小时01分";
        // 100 days or more print in full.
        return strDay + "天" + strHour + "小时" + strMinute + "分";
    }

    /**
     * 取的传入的时间合差
     *
     * @param startTime Date
     * @param endTime   Date
     * @return String
     */
    public static String format(Date startTime, Date endTime) {
        if (startTime == null) {
            return null;
        }
        Date et = null;
        // A missing end means now; a missing start returns null.
        if (endTime == null) {
            et = new Date();
        } else {
            et = endTime;
        }
        long ms = et.getTime() - startTime.getTime();
        return format(ms);
    }
}
