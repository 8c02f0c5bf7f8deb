package com.jalvimex.login.api

import com.jalvimex.network.ApiClient

object LoginClient {
    val api: LoginApi by lazy { ApiClient.retrofit.create(LoginApi::class.java) }
}
