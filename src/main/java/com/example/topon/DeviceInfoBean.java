package com.example.topon;

/**
 * The device identifiers read together by OaidUtils.
 */
public class DeviceInfoBean {
    private final String oaid;
    private final String imei;
    private final String clientId;
    private final String androidId;
    private final String widevineId;

    public DeviceInfoBean(String oaid, String imei, String clientId, String androidId, String widevineId) {
        this.oaid = oaid;
        this.imei = imei;
        this.clientId = clientId;
        this.androidId = androidId;
        this.widevineId = widevineId;
    }

    public String getOaid() {
        return oaid;
    }

    public String getImei() {
        return imei;
    }

    public String getClientId() {
        return clientId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getWidevineId() {
        return widevineId;
    }

    @Override
    public String toString() {
        return "DeviceInfoBean{oaid=" + oaid + ", imei=" + imei + ", clientId=" + clientId
                + ", androidId=" + androidId + ", widevineId=" + widevineId + "}";
    }
}
