package com.garnorel.main.api

import com.jalvimex.network.ApiClient

object MainClient {
    val api: MainApi by lazy { ApiClient.retrofit.create(MainApi::class.java) }
}
