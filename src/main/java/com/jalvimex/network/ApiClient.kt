/*
 * Builds one shared Retrofit instance on an OkHttp client with 10-second connect and read
 * timeouts. Each request passes through a logging interceptor and then through one that adds the
 * Authorization header from AppInfo's token. Calls are adapted to RxJava 3 types, and bodies are
 * converted with Gson.
 */
package com.jalvimex.network

import android.text.TextUtils
import com.jalvimex.base.AppInfo
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    val APPLICATION_JSON =
        "application/json; charset=utf-8".toMediaType()

    private val logInterceptor = HttpLoggingInterceptor()
    /**
     * This interceptor runs after the logger because it was added second, so the logged request
     * does not yet carry this Authorization header.
     */
    private val headInterceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        if (!TextUtils.isEmpty(AppInfo.getToken())){
            builder.addHeader("Authorization",AppInfo.getToken())
        }else{
            builder.addHeader("Authorization","")
        }
        chain.proceed(builder.build())
    }

    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(10 * 1000,TimeUnit.MILLISECONDS)
        .readTimeout(10 * 1000,TimeUnit.MILLISECONDS)
    .apply {
        // BODY logs headers and full request and response bodies.
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // keep the auth token out of the request log
        logInterceptor.redactHeader("Authorization")
        addInterceptor(logInterceptor)
        addInterceptor(headInterceptor)
    }.build()

    val retrofit = Retrofit.Builder()
        .client(httpClient)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://api.example/")
        .build()
}
