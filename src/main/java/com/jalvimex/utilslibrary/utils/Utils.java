package com.jalvimex.utilslibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    /**
     * True when no earlier time is kept, or at least one day has passed since it.
     */
    public static boolean getIsIntervalOneDay(String lastTime, long now) {
        try {
            return now - Long.parseLong(lastTime) >= ONE_DAY;
        } catch (NumberFormatException e) {
            // A null, empty or non-numeric stored time counts as no earlier time, so the day has
            // passed.
            return true;
        }
    }

    /**
     * Compares dotted versions part by part as numbers; a missing part counts as 0, so 1.10 is
     * newer than 1.9 and 1.0 equals 1.0.0.
     */
    public static boolean isNeedUpdate(String localVersion, String remoteVersion) {
        // Without both versions there is nothing to compare, so no update is asked for.
        if (localVersion == null || remoteVersion == null) return false;
        String[] local = localVersion.trim().split("\\.");
        String[] remote = remoteVersion.trim().split("\\.");
        for (int i = 0; i < Math.max(local.length, remote.length); i++) {
            int l = i < local.length ? toNumber(local[i]) : 0;
            int r = i < remote.length ? toNumber(remote[i]) : 0;
            if (l != r) return r > l;
        }
        return false;
    }

    private static int toNumber(String part) {
        // Non-digits are dropped, so "2-beta" reads as 2 and a part with no digits reads as 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
