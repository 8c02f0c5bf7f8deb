// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.core.api;

import android.content.Context;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import org.json.JSONException;
import org.json.JSONObject;

public final class ATSDK {
    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        StandInAdService.initialized = true;
    }

    /** Hands the callback, on the main looper, a JSON object with this device's "OAID". */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        StandInAdService.mainHandler().post(() -> {
            JSONObject json = new JSONObject();
            try {
                json.put("OAID", DeviceIdentifier.getOAID(context));
            } catch (JSONException ignored) {
            }
            callback.deviceInfo(json.toString());
        });
    }
}
