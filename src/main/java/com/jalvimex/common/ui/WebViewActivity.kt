/*
 * Shows a web page or an HTML snippet in a full-screen WebView under a title bar with a back
 * button. Routing injects url and title, and then onCreate configures the WebView. It installs a
 * client that keeps navigation inside the view and refuses pages with certificate errors, then
 * loads the content.
 */
package com.jalvimex.common.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jalvimex.common.R
import com.jalvimex.common.adapter.ScreenAutoAdapter
import com.jalvimex.network.LogUtils

class WebViewActivity : AppCompatActivity() {
    @Autowired
    lateinit var url: String

    @Autowired
    lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Adaptation runs before super.onCreate and setContentView, so the layout is inflated
        // after it takes effect.
        ScreenAutoAdapter.match(this, 390)
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        setContentView(R.layout.common_activity_webview)
        // Injection fills url and title, so it must come before their first reads below, because
        // reading an uninjected lateinit property throws.
        ARouter.getInstance().inject(this)
        val ivBack = findViewById<ImageView>(R.id.title_bar_back)
        val tvTitle = findViewById<TextView>(R.id.title_bar_title)
        val mWebView = findViewById<WebView>(R.id.webview)
        val settings = mWebView.getSettings()
        ivBack?.setOnClickListener { finish() }
        tvTitle.setText(title)
        // Cache and history are cleared on every open, and LOAD_NO_CACHE below keeps later loads
        // from reusing cached pages.
        mWebView.clearCache(true)
        mWebView.clearHistory()
        settings.setMixedContentMode(-1)

        settings.setUseWideViewPort(true) //设定支持viewport
        settings.setLoadWithOverviewMode(true) // 缩放至屏幕的大小
        settings.setPluginState(WebSettings.PluginState.ON)
        settings.setSupportZoom(true)
        settings.setBuiltInZoomControls(true)
        settings.setDisplayZoomControls(false)
        settings.setDomStorageEnabled(true)
        settings.setPluginState(WebSettings.PluginState.ON)
        // File access and universal file-URL access are switched off, while JavaScript, DOM
        // storage and databases are switched on further down.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.setAllowFileAccess(false)
        settings.setAppCacheEnabled(true)
        settings.setDatabaseEnabled(true)
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setLoadsImagesAutomatically(true)// 加载图片
        settings.setDefaultTextEncodingName("utf-8")
        mWebView.setHorizontalScrollbarOverlay(false)
        mWebView.setVerticalScrollbarOverlay(false)
        settings.setJavaScriptEnabled(true)
        mWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.e("webview  ", "onPageStarted   $url")
            }

            // Every navigation is loaded into this same WebView and true is returned, so links
            // never leave the activity for another app.
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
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

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogUtils.e("webview  ", "onPageFinished   $url")
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling the handler stops the load on any certificate error, so the page is
                // not shown and only the URL is logged.
                handler?.cancel()
                LogUtils.e("webview  ", "onReceivedSslError   ${error?.url}")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Errors are only logged, and the WebView's default error handling is kept.
                super.onReceivedError(view, request, error)
                LogUtils.e("webview  ", "onReceivedError   $error")

            }


        })

        // Any value beginning with http, including https, is loaded as a URL, while anything else,
        // such as "<p>Hi</p>", is rendered as HTML text.
        if (url.startsWith("http") || url.startsWith("https")) {
            mWebView.loadUrl(url)
        } else {
            mWebView.loadData(url, "text/html", "utf-8") //加载本地协议的html5代码
        }

    }

}
