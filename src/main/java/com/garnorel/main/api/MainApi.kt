/*
 * Declares the Retrofit call that posts an ad-report JSON body, with identifying values sent as
 * query parameters, and returns the response as one Observable.
 */
package com.garnorel.main.api

import com.jalvimex.network.Response
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface MainApi {


    @POST(Constant.GET_AGRMENT)
    fun reportAd(
        @Query("i") i: String,
        @Query("uuid") uuid: String,
        @Query("type") type: String,
        @Query("route") route: String,
        @Body jsonBody: RequestBody
    ): Observable<Response<String>>
}
