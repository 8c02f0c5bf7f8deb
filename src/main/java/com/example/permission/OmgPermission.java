package com.example.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Receives the answers to runtime permission requests.
 */
public class OmgPermission {

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Log.i("OmgPermission", activity.getClass().getSimpleName() + " " + requestCode + " " + permissions[i]
                    + (grantResults[i] == PackageManager.PERMISSION_GRANTED ? " granted" : " denied"));
        }
    }
}
