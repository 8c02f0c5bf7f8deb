package com.jalvimex.common.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Adapts a screen to a design width in dp by scaling the activity's density, so that the screen's
 * width is designWidth dp.
 */
public class ScreenAutoAdapter {

    public static void match(Activity activity, int designWidth) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = (float) appMetrics.widthPixels / designWidth;
        metrics.scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }
}
