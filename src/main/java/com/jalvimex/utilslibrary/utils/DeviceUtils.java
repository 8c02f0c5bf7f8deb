package com.jalvimex.utilslibrary.utils;

import com.jalvimex.utilslibrary.base.UtilsConfig;

public class DeviceUtils {

    public static int dip2px(float dpValue) {
        float density = UtilsConfig.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
