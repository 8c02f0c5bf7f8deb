// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), which is not served here. This
// device issues an OAID once and keeps it in the app's SharedPreferences; it grants no IMEI.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceIdentifier {
    private static Context appContext;

    private DeviceIdentifier() {
    }

    public static String getOAID(Context context) {
        return kept(context, "oaid");
    }

    /** "": no phone-state permission on this device. */
    public static String getIMEI(Context context) {
        return "";
    }

    /** A UUID kept like the OAID; "" until a call with a Context has been made. */
    public static String getClientId() {
        return appContext == null ? "" : kept(appContext, "client_id");
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Always "" in this stub; the library derives an ID from the platform's Widevine MediaDrm.
     */
    public static String getWidevineID() {
        return "";
    }

    private static synchronized String kept(Context context, String key) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = appContext.getSharedPreferences("standin_device_identifier", Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            prefs.edit().putString(key, value).commit();
        }
        return value;
    }
}
