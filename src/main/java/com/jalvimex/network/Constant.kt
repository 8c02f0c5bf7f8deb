/*
 * Holds shared string constants and maps an ad platform's numeric id to a display name.
 */
package com.jalvimex.network

 object Constant {
    const val NETWORK_EVENT = "wangjia_network_event"
    const val type = "6"
    const val i = "6"
    const val uuid = "0"
    /**
     * 根据广告平台Id获取平台名称
     */
    fun getAdPlatform(networkFirmId: Int?): String {
        // Each listed id returns the literal on its own branch, so getAdPlatform(15) returns the
        // second label. A null id or any unlisted id falls to else and returns an empty string.
        when (networkFirmId) {
                8 -> {
                return "腾讯广告(GDT)"
            }
                15 -> {
                return "穿山甲（CSJ)"
            }
            //baidu
                22 -> {
                return "百度广告"
            }
            // kuaishou
                28 -> {
                return "快手广告"
            }
            // taptap
                69 -> {
                return "TapTap"
            }
            // toponadx
                66 -> {
                return "TopOn Adx"
            }
            else -> return ""
        }
    }
}
