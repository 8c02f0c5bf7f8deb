// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
