package com.quavinor.myframework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for file names and live schedules.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * A photo file name from the current time, e.g. "IMG_20170102_030405.jpg".
     */
    public static String getFileName() {
        return "IMG_" + format("yyyyMMdd_HHmmss", System.currentTimeMillis()) + ".jpg";
    }

    /**
     * A plain file name from the current time with milliseconds, e.g. "20170102030405678.jpg".
     */
    public static String getFileNameNomal() {
        return format("yyyyMMddHHmmssSSS", System.currentTimeMillis()) + ".jpg";
    }

    /**
     * A live's time range from two millisecond times, e.g. "2017-01-02 10:00 - 2017-01-02 12:00".
     */
    public static String parseToLiveTime(long startTime, long endTime) {
        return format("yyyy-MM-dd HH:mm", startTime) + " - " + format("yyyy-MM-dd HH:mm", endTime);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
