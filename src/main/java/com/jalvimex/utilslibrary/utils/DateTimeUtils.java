package com.jalvimex.utilslibrary.utils;

public class DateTimeUtils {

    /**
     * The current time in seconds since the epoch.
     */
    public static long getTimeSecoend() {
        return System.currentTimeMillis() / 1000;
    }
}
