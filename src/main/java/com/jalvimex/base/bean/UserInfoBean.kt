package com.jalvimex.base.bean

/**
 * The signed-in user, kept as JSON by AppInfo.
 */
data class UserInfoBean(
    var userId: String? = null,
    var nickName: String? = null
)
