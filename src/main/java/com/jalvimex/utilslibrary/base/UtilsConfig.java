package com.jalvimex.utilslibrary.base;

import android.app.Application;

/**
 * Holds the Application for the utility library; the Application hands itself over at start.
 */
public class UtilsConfig {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
