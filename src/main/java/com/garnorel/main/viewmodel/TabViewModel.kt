/*
 * Builds the ad-revenue report sent after an ad is shown. The view model gathers fields from the
 * ad info and the device into JSON. It hands that JSON to its TabModel, whose returned LiveData
 * the caller observes for the result.
 */
package com.garnorel.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.anythink.core.api.ATAdInfo
import com.garnorel.main.model.TabModel
import com.jalvimex.base.AppInfo
import com.jalvimex.base.viewmodel.BaseLiveDataViewModel
import com.jalvimex.network.Constant

import org.json.JSONObject

class TabViewModel : BaseLiveDataViewModel<TabModel>() {
    override fun createModel(): TabModel {
        return TabModel()
    }

    fun reportAd(adInfo: ATAdInfo, userId: String, startTime: Long): MutableLiveData<String> {
        val jsonObject = JSONObject()
        jsonObject.put("gg_id", adInfo.getShowId())
        jsonObject.put("price", adInfo.getEcpm())
        jsonObject.put("ad_ecpm", adInfo.getPublisherRevenue())
        jsonObject.put("oaid", AppInfo.getOaid())
        jsonObject.put("add_time", startTime)
        jsonObject.put("user_id", userId)
        // ad_platform is derived from networkFirmId, which is also sent raw as ad_firmid.
        jsonObject.put("ad_platform", Constant.getAdPlatform(adInfo.networkFirmId))
        jsonObject.put("ad_type", adInfo.topOnAdFormat)
        jsonObject.put("ad_firmid", adInfo.networkFirmId)
        jsonObject.put("ad_placementid", adInfo.networkPlacementId)
        return mModel.reportAd(jsonObject)
    }


}
