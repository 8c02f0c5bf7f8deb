/*
 * Holds the relative endpoint path that MainApi's POST request targets.
 */
package com.garnorel.main.api

object Constant {
    const val GET_AGRMENT = "addons/yun_shop/api.php"
}
