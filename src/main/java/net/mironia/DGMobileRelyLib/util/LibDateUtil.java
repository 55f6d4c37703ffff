/*
 * Converts between Date and text with SimpleDateFormat, defaulting to "yyyy-MM-dd", and measures
 * spans between dates. A new formatter is built on every call. format(long) breaks a millisecond
 * span into day, hour and minute fields. format(Date, Date) passes it the gap between two dates,
 * using the current time when the end is missing.
 */
package net.mironia.DGMobileRelyLib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */

public class LibDateUtil {
    public static String format(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String format(Date date, String format) {

        // A null date yields the literal text "null" rather than throwing.
        if (date == null)
            return "null";

        if (format == null || format.equals("") || format.equals("null"))
            format = "yyyy-MM-dd";

        return new SimpleDateFormat(format).format(date);

    }

    public static Date parse(String date) {
        return parse(date, null);
    }

    public static Date parse(String date, String format) {

        if (format == null || format.equals("") || format.equals("null"))
            format = "yyyy-MM-dd";

        // Missing date text yields the current time, not null, while unparseable text falls
        // through to the catch and yields null.
        if (date == null || date.equals("") || date.equals("null"))
            return new Date();

        Date ret = null;
        try {
            ret = new SimpleDateFormat(format).parse(date);
        } catch (ParseException e) {
            return ret;
        }

        return ret;
    }

    /**
     * 根据开始时间和结束时间计算小时数
     */
    public static int counthaoShi(Date start_time,Date end_time){
        long ts=end_time.getTime()- start_time.getTime();
        // Integer division truncates toward zero, so 5400000 ms (1.5 h) gives 1 and a span of -1.5
        // h gives -1.
        ts=ts/1000/60/60;
        return (int)ts;
    }

    /**
     * 根据时间构建一天中的开始
     */
    public static Date beginTimeOfDay(Date date)
    {
        Date d = null;
        try {
            // Formatting with the day-only pattern drops the time, then appending midnight and
            // parsing again gives the day's start in the default time zone.
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new SimpleDateFormat("yyyy-MM-dd").format(date)+" 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 根据时间构建一天中的结束
     */
    public static Date endTimeOfDay(Date date)
    {
        Date d = null;
        try {
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new SimpleDateFormat("yyyy-MM-dd").format(date)+" 23:59:59");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String format(long time)
    {
        int millisPerSecond = 1000;
        int millisPerMinute = millisPerSecond*60;
        int millisPerHour = millisPerMinute*60;
        int millisPerDay = millisPerHour*24;
        
        // Whole units are peeled off from largest to smallest: 90061000 ms gives day 1, hour 1,
        // minute 1 and second 1.
        long day   = time / millisPerDay;
        long hour  = (time - day*millisPerDay) / millisPerHour;
        long minute= (time - day*millisPerDay - hour*millisPerHour) / millisPerMinute;
        long second= (time - day*millisPerDay - hour*millisPerHour - minute*millisPerMinute)/millisPerSecond;
        long mills = (time - day*millisPerDay - hour*millisPerHour - minute*millisPerMinute - second*millisPerSecond);

        String d,h,m,s,mil;

        // Each field is zero-padded to two digits, and values of 10 or more keep their full width.
        if(day < 10)
            d = "0"+day;
        else
            d = ""+day;

        if(hour < 10)
            h = "0"+hour;
        else
            h = ""+hour;

        if(minute < 10)
            m = "0"+minute;
        else
            m = ""+minute;

        if(second < 10)
            s = "0"+second;
        else
            s = ""+second;

        if(mills < 10)
            mil = "0"+mills;
        else
            mil = ""+mills;

        if(mills < 100)
            mil = "0"+mil;
        else
            mil = ""+mil;

        // Only days, hours and minutes appear in the result, so 90061000 ms renders as
        // "01天01小时01分".
        return d+"天"+h+"小时"+m+"分";
    }

    public static String format(Date startTime,Date endTime)
    {
        if(startTime == null)
            return null;

        if(endTime == null)
        {
            // A null end measures the span up to now.
            endTime = new Date();
        }

        long time = endTime.getTime()-startTime.getTime();

        return format(time);
    }
}
