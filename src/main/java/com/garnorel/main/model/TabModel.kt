/*
 * Wraps the ad-report call in a LiveData: the JSON is posted on an IO thread, and the server's
 * string result is handed back to observers on the main thread.
 */
package com.garnorel.main.model

import androidx.lifecycle.MutableLiveData
import com.garnorel.main.api.MainClient
import com.jalvimex.base.model.BaseLiveDataModel
import com.jalvimex.network.ApiClient
import com.jalvimex.network.BaseObserver
import com.jalvimex.network.Constant
import com.jalvimex.network.RxSchedulers
import okhttp3.RequestBody
import org.json.JSONObject

class TabModel : BaseLiveDataModel() {


    //上报
    fun reportAd(jsonObject: JSONObject): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        // The JSONObject is sent unchanged as a JSON-typed body, while the fixed route value goes
        // out as a query parameter beside the values read from the network Constant object.
        val body = RequestBody.create(
            ApiClient.APPLICATION_JSON,
            jsonObject.toString()
        )
        MainClient.api
            .reportAd(Constant.i, Constant.uuid, Constant.type, "test.userAdUserLog", body)
            .compose(RxSchedulers.observableIO2Main())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(result: String) {
                    data.postValue(result)
                }

                override fun onFailure(e: Throwable, code: String, errorMsg: String) {

                }

            })
        // This returns before the request finishes, and observers get a value only on success
        // because onFailure posts nothing.
        return data
    }

}
