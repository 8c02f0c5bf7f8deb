/*
 * One list row whose dataType selects text content or a native ad.
 */
package com.example.topon;

import com.anythink.nativead.api.NativeAd;

public class RecycleViewDataBean {


    /**
     * Allowed values of dataType.
     */
    public final static int NORMAL_DATA_TYPE = 1;
    public final static int AD_DATA_TYPE = 2;


    /**
     * 数据类型
     */
    public int dataType;
    /**
     * 文本内容
     */
    public String content;

    /**
     * 广告组件
     */
    public NativeAd nativeAd;

}
