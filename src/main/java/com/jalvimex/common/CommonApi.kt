/*
 * Holds the endpoint constants that the version check requests.
 */
package com.jalvimex.common

object CommonApi {
    const val BASE_API = "";

    /**
     * 检查版本信息
     */
    const val VERSION_URL = "https://api.app.example/" + BASE_API + "/app/common/version/info"

}
