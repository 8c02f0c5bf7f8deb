/*
 * Lets JavaScript in the web page trigger native ads. Each bridge method takes a JSON string and,
 * if it is non-empty, stores its user_id in AppInfo before acting. Reward and interstitial ads go
 * through ToponHelpe with a listener that passes the ad info, the stored user id and the start
 * time to the view model's reportAd. Native and banner ads open a routed screen and pass the user
 * id as the userId extra. Callbacks read the id back from AppInfo, so they see whatever id was
 * stored last.
 */
package com.garnorel.main.ui

import android.app.Activity
import android.webkit.JavascriptInterface
import com.anythink.core.api.ATAdInfo
import com.example.topon.AdInfoListener
import com.example.topon.ad.ToponHelpe
import com.library.arouter.helper.MainLooper
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.smtt.sdk.WebView
import com.garnorel.main.viewmodel.TabViewModel
import com.jalvimex.base.AppInfo
import org.json.JSONException
import org.json.JSONObject
import kotlin.Throws

class AndroidtoJs(
    var mActivity: Activity,
    var mWebView: WebView,
    var mViewModel: TabViewModel,
) {

    //用于在js中调用java播放视频广告，约定参数{user_id:"123456"}
    @JavascriptInterface
    @Throws(JSONException::class)
    fun onShowReward(userId: String) {
        // An empty argument skips parsing and keeps the previously stored id. A non-empty one must
        // be a JSON object with a user_id string: {"user_id":"123456"} stores 123456, and anything
        // else throws JSONException out of the method.
        if (userId.isNotEmpty()) {
            AppInfo.setUserId(JSONObject(userId).getString("user_id"))
        }
        // reportAd runs only when ToponHelpe delivers onResult, and any exception it throws is
        // swallowed inside the callback.
        ToponHelpe.showReward(mActivity, object : AdInfoListener {
            override fun onResult(entity: ATAdInfo, startTime: Long) {
                try {
                    mViewModel.reportAd(entity, AppInfo.getUserId(), startTime)
                } catch (e: Exception) {
                }
            }
        })
    }

    //用于在js中调用java播放插屏广告，约定参数{user_id:"123456"}
    @JavascriptInterface
    @Throws(JSONException::class)
    fun onShowInterstitial(userId: String) {
        if (userId.isNotEmpty()) {
            AppInfo.setUserId(JSONObject(userId).getString("user_id"))
        }
        ToponHelpe.loadInterAndShow(mActivity, object : AdInfoListener {
            override fun onResult(entity: ATAdInfo, startTime: Long) {
                try {
                    mViewModel.reportAd(entity, AppInfo.getUserId(), startTime)
                } catch (e: Exception) {
                }
            }
        })
    }

    //用于在js中调用java播放信息流广告，约定参数{user_id:"123456"}
    @JavascriptInterface
    @Throws(JSONException::class)
    fun onShowNative(userId: String) {
        if (userId.isNotEmpty()) {
            AppInfo.setUserId(JSONObject(userId).getString("user_id"))
        }
        // Navigation is handed to MainLooper rather than run on the thread that called the bridge
        // method.
        MainLooper.getInstance().post {
            ARouter.getInstance().build("/main/Native")
                    .withString("userId", AppInfo.getUserId()).navigation()
        }
    }

    //用于在js中调用java播放横幅广告，约定参数{user_id:"123456"}
    @JavascriptInterface
    @Throws(JSONException::class)
    fun onShowBanner(userId: String) {
        if (userId.isNotEmpty()) {
            AppInfo.setUserId(JSONObject(userId).getString("user_id"))
        }
        MainLooper.getInstance().post {
            ARouter.getInstance().build("/main/Banner")
                    .withString("userId", AppInfo.getUserId()).navigation()
        }
    }

}
