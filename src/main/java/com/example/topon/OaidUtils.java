/*
 * Fetches device identifiers asynchronously: DevicesIDsHelper is asked for an OAID, and once it
 * reports support with a non-empty result, identifiers read from DeviceIdentifier are bundled into
 * a DeviceInfoBean for the listener.
 */
package com.example.topon;

import android.content.Context;
import android.text.TextUtils;

import com.example.topon.helpers.DevicesIDsHelper;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.library.arouter.helper.MainLooper;

public class OaidUtils {

    public static void getDeviceOaid(Context context, DeviceOaidListener listener) {
        new DevicesIDsHelper(new DevicesIDsHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String ids, boolean isSupport) {
                // If the OAID is unsupported or empty, the listener is never called.
                if (isSupport && !TextUtils.isEmpty(ids)) {
                    // Posted through MainLooper so the listener runs on the UI thread.
                    MainLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DeviceInfoBean bean = new DeviceInfoBean(DeviceIdentifier.getOAID(context), DeviceIdentifier.getIMEI(context), DeviceIdentifier.getClientId(), DeviceIdentifier.getAndroidID(context), DeviceIdentifier.getWidevineID());
                            listener.onDeviceInfoBean(bean);
                        }
                    });
                }
            }

        }).getOAID(context);
    }


}
