package com.example.topon;

public interface DeviceOaidListener {
    void onDeviceInfoBean(DeviceInfoBean bean);
}
