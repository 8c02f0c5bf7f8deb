/*
 * Wraps three remote calls so that each result arrives as LiveData: the agreement text, a device
 * report and an ad report. Each method creates its own LiveData, starts a request through
 * LoginClient.api that runs on an IO thread and reports back on the main thread, and then returns
 * the LiveData at once, before any value exists. A value is posted only on success, so a failed
 * request leaves observers with no value. getParams returns an empty LiveData and makes no
 * request.
 */
package com.jalvimex.login.model

import androidx.lifecycle.MutableLiveData
import com.jalvimex.base.model.BaseLiveDataModel
import com.jalvimex.login.ParamsBean
import com.jalvimex.login.api.LoginClient
import com.jalvimex.network.ApiClient
import com.jalvimex.network.BaseObserver
import com.jalvimex.network.Constant
import com.jalvimex.network.RxSchedulers
import okhttp3.RequestBody
import org.json.JSONObject

class SplashModel: BaseLiveDataModel() {

    fun getParams(): MutableLiveData<ParamsBean> {
        return MutableLiveData<ParamsBean>()
    }

    fun getAgrmment() : MutableLiveData<String>{
        // A new holder is created on each call, so every call starts a separate request and only
        // its own caller sees the result.
        val listData = MutableLiveData<String>()
        LoginClient.api.getAgrmment(Constant.i,
            Constant.uuid,
            Constant.type,
            "test.xieyi")
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(
                    e: Throwable?,
                    error_code: String?,
                    error_msg: String?
                ) {

                }

                override fun onSuccess(result: String?) {
                    // postValue can be called from any thread; if several posts arrive before the
                    // main thread runs, only the last is delivered.
                    listData.postValue(result)
                }
            })
        return listData
    }

    fun reportDevice(jsonObject: JSONObject) : MutableLiveData<String>{
        val listData = MutableLiveData<String>()
        // The JSON object is turned into text and sent as the request body, using the media type
        // from ApiClient.APPLICATION_JSON.
        var body : RequestBody =  RequestBody.create(ApiClient.APPLICATION_JSON, jsonObject.toString())
        LoginClient.api.reportDevice(Constant.i,
            Constant.uuid,
            Constant.type,
            "test.postDevice",body
            )
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<List<String>>() {
                override fun onFailure(
                    e: Throwable?,
                    error_code: String?,
                    error_msg: String?
                ) {

                }

                override fun onSuccess(result: List<String>?) {
                    // The returned list is ignored; the empty string only tells observers that the
                    // report succeeded.
                    listData.postValue("")
                }
            })
        return listData
    }

    fun reportAd(jsonObject: JSONObject) : MutableLiveData<String>{
        val listData = MutableLiveData<String>()
        var body : RequestBody =  RequestBody.create(ApiClient.APPLICATION_JSON, jsonObject.toString())
        LoginClient.api.reportAd(Constant.i,
            Constant.uuid,
            Constant.type,
            "test.userAdUserLog",body
        )
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<String>() {
                override fun onFailure(
                    e: Throwable?,
                    error_code: String?,
                    error_msg: String?
                ) {

                }

                override fun onSuccess(result: String?) {
                    listData.postValue(result)
                }
            })
        return listData
    }
}
