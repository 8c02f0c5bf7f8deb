/*
 * Holds endpoint paths and string values for the login module. The paths are const val because
 * LoginApi uses them in Retrofit annotations, which accept only compile-time constants.
 */
package com.jalvimex.login.api

object Constant {
    const val SCAN_FRIST_COMEIN = "scan_frist_comein"
    val APPPARAM = "app/platformParam/getAll"
    val IS_PROTOL = "login_is_protol"
    val IS_FIRST = "login_is_first"

    const val LOGIN = "/app/common/user/login"
    const val FACE_FINGER_LOGIN = "/app/common/user/quick/login"
    const val GETCODE = "/app/common/user/very/code"
    const val REGISTER = "/app/common/user/register"
    const val AGREEMENT = "/app/common/agreement/query"
    const val SPLASH = "/app/common/start/info"
    const val FORGETPASSWORD = "/app/common/user/forget/password"
    const val RESETPASSWORD = "/app/common/user/reset/password"
    const val VALIDE_PASSWORD = "/app/common/user/validatePassword"
    const val VALIDE_CODE = "/app/common/user/validateCaptcha"
    const val GET_AGRMENT = "addons/yun_shop/api.php"
    /**
     * Mutable and read by the DialogUtils link handlers when a link is tapped.
     */
    var privice :String =""

    val USER_TYPE = "01"
}
