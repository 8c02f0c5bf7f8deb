/*
 * Hands the UI LiveData from a SplashModel created through createModel: the params and agreement
 * values and the device and ad reports all come straight from the model.
 */
package com.jalvimex.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalvimex.base.viewmodel.BaseLiveDataViewModel
import com.jalvimex.login.ParamsBean
import com.jalvimex.login.model.SplashModel
import org.json.JSONObject

class SplashViewModel : BaseLiveDataViewModel<SplashModel>() {
    override fun createModel(): SplashModel {
        return  SplashModel()
    }
    /**
     * A getter, not a stored value: every read calls the model again.
     */
    val parm:MutableLiveData<ParamsBean>
        get() = mModel.getParams()

    val agrmment:MutableLiveData<String>
        get() = mModel.getAgrmment()
    fun reportDevice(jsonObject: JSONObject):MutableLiveData<String>{
        return mModel.reportDevice(jsonObject)
    }

    fun reportAd(jsonObject: JSONObject):MutableLiveData<String>{
        return mModel.reportAd(jsonObject)
    }

}
