package com.example.topon.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

public class DevicesIDsHelper {

    private final AppIdsUpdater _listener;

    public DevicesIDsHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    /**
     * Reads the OAID on a background thread and reports it from that thread; isSupport is false
     * when the device gives none.
     */
    public void getOAID(Context context) {
        new Thread(() -> {
            String oaid = DeviceIdentifier.getOAID(context);
            if (_listener != null) {
                _listener.OnIdsAvalid(oaid, !TextUtils.isEmpty(oaid));
            }
        }, "oaid").start();
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids, boolean isSupport);
    }
}
