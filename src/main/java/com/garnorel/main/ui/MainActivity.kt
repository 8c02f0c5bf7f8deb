/*
 * Hosts a web page in the com.tencent.smtt WebView and lets both the page and four native buttons
 * trigger ads. initView stores the OAID from the ad SDK's device info in AppInfo. It then clears
 * and configures the web view and installs a client that logs page events and loads every
 * navigation itself. Finally it registers AndroidtoJs as adutil and loads the home url. The
 * buttons mirror the bridge methods but use the user id already stored, with nothing to parse.
 */
package com.garnorel.main.ui

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.example.topon.AdInfoListener
import com.example.topon.ad.ToponHelpe
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.garnorel.main.R
import com.garnorel.main.databinding.MainActivityMainBinding
import com.garnorel.main.viewmodel.TabViewModel
import com.jalvimex.base.AppInfo
import com.jalvimex.base.activity.MvvmBaseLiveDataActivity
import com.jalvimex.common.adapter.ScreenAutoAdapter
import com.jalvimex.network.LogUtils
import org.json.JSONObject

class MainActivity :
    MvvmBaseLiveDataActivity<MainActivityMainBinding, TabViewModel>() {

    override fun getLayoutId(): Int {
        // The status bar styling is applied as a side effect of supplying the layout id: a white
        // bar, dark icons, and content fitted to the system windows.
        ImmersionBar.with(this)
            .fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        return R.layout.main_activity_main;
    }

    private var url = "https://shop.example/addons/yun_shop/?menu#/home?i=6"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the adaptation with 390 is in place before any base-class
        // setup happens.
        ScreenAutoAdapter.match(this, 390)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // The device info arrives as a JSON string in a callback. The OAID is stored only when it
        // is present and non-empty, and any parse error is ignored, so the earlier value stays.
        ATSDK.testModeDeviceInfo(application) {
            try {
                Log.i("wangming", "deviceInfo: $it")
                val s =
                    JSONObject(it).getString("OAID") // 获取Oaid
                if (!TextUtils.isEmpty(s)) {
                    AppInfo.setOaid(s)
                }
            } catch (e: Exception) {
            }
        }
        // Cache and history are cleared before the first load, and LOAD_NO_CACHE below keeps later
        // loads from using cached responses.
        mDataBinding.webview.clearCache(true)
        mDataBinding.webview.clearHistory()
        val settings = mDataBinding.webview.settings
        settings.mixedContentMode = -1
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.setAllowUniversalAccessFromFileURLs(false)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.allowFileAccess = true
        settings.setAppCacheEnabled(true)
        settings.databaseEnabled = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        mDataBinding.webview.setHorizontalScrollbarOverlay(false)
        mDataBinding.webview.setVerticalScrollbarOverlay(false)
        // JavaScript is turned on before the bridge is registered and the url is loaded.
        settings.javaScriptEnabled = true
        mDataBinding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, s, bitmap)
                LogUtils.e("wangming  ", "onPageStarted   $s")
            }

            // Every navigation is loaded into this same view and true is returned, so links stay
            // inside the app instead of being handed to another handler.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view?.loadUrl(request?.url.toString())
                } else {
                    view?.loadUrl(request.toString())
                }
                return true
            }

            override fun onPageFinished(webView: WebView?, s: String?) {
                super.onPageFinished(webView, s)
                LogUtils.e("wangming  ", "onPageFinished   $s")
            }

            override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?
            ) {
                // The failing URL is only logged, and the blocked page is not retried.
                sslErrorHandler?.cancel() //证书校验失败时不继续加载
                LogUtils.e("wangming  ", "onReceivedSslError   ${sslError?.url}")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                LogUtils.e("wangming  ", "onReceivedError   ${error?.errorCode}")
            }
        }
        // Page scripts call the bridge through this alias, for example
        // adutil.onShowReward('{"user_id":"123456"}'). It is registered before loadUrl so the
        // first page already sees it.
        mDataBinding.webview.addJavascriptInterface(
            AndroidtoJs(this, mDataBinding.webview, mViewModel),
            "adutil"
        ) //第二个参数：一个别名。暴露给JS可以对这个别名的变量进行操作
        mDataBinding.webview.loadUrl(url)
        // Button handlers report with whatever user id AppInfo currently holds. Unlike the bridge,
        // reportAd here has no surrounding try/catch.
        mDataBinding.btnReward.setOnClickListener {
            ToponHelpe.showReward(this, object : AdInfoListener {
                override fun onResult(entity: ATAdInfo, startTime: Long) {
                    mViewModel.reportAd(entity, AppInfo.getUserId(), startTime)
                }
            })
        }
        mDataBinding.btnInter.setOnClickListener {
            ToponHelpe.loadInterAndShow(this, object : AdInfoListener {
                override fun onResult(entity: ATAdInfo, startTime: Long) {
                    mViewModel.reportAd(entity, AppInfo.getUserId(), startTime)
                }
            })
        }
        // Click listeners already run on the main thread, so routing is called directly without
        // posting to MainLooper.
        mDataBinding.btnNative.setOnClickListener {
            ARouter.getInstance().build("/main/Native")
                .withString("userId", AppInfo.getUserId()).navigation()
        }
        mDataBinding.btnBanner.setOnClickListener {
            ARouter.getInstance().build("/main/Banner")
                .withString("userId", AppInfo.getUserId()).navigation()
        }
    }

}
