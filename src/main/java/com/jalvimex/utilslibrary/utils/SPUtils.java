package com.jalvimex.utilslibrary.utils;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store on MMKV, which CommonModuleInit initialises before any use. The type of a read
 * follows its default value.
 */
public class SPUtils {

    @SuppressWarnings("unchecked")
    public static <T> T getInformain(String key, T defaultValue) {
        MMKV mmkv = MMKV.defaultMMKV();
        Object value;
        if (defaultValue instanceof Boolean) {
            value = mmkv.decodeBool(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = mmkv.decodeLong(key, (Long) defaultValue);
        } else {
            value = mmkv.decodeString(key, defaultValue == null ? null : defaultValue.toString());
        }
        return (T) value;
    }

    public static void setInformain(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void setInformain(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void setInformain(String key, long value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
