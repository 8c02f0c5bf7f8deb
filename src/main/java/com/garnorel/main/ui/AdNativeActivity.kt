/*
 * Loads a native ad from the ad SDK, renders it, and reports its impressions. initView injects the
 * routed extras, builds a two-column panel of control buttons, and creates the ad loader with a
 * size worked out from the ad container. The load button requests an ad, and the show button
 * renders it once the loader reports it ready. showAd swaps in the new ad and draws it in one of
 * two ways: bound to the app's own layout (self-rendered) or drawn by the SDK (express). It then
 * fills the panel through initPanelButtonList. Each impression is sent to the view model with
 * userId and a timestamp.
 */
package com.garnorel.main.ui

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.example.topon.SelfRenderViewUtil
import com.garnorel.main.NativeVideoButtonAdapter
import com.garnorel.main.R
import com.garnorel.main.bean.PanelAction
import com.garnorel.main.databinding.MainActivityNativeBinding
import com.garnorel.main.viewmodel.TabViewModel
import com.jalvimex.base.activity.MvvmBaseLiveDataActivity
import com.jalvimex.base.utils.ToastUtil
import com.jalvimex.utilslibrary.utils.DateTimeUtils

class AdNativeActivity : MvvmBaseLiveDataActivity<MainActivityNativeBinding, TabViewModel>() {
    /**
     * Loader for the placement; it is created once in initView and used by both buttons.
     */
    private var mATNative: ATNative? = null
    /**
     * The ad currently shown. showAd replaces it, and exitNativePanel and onDestroy release it.
     * While it is null, the panel buttons do nothing.
     */
    private var mNativeAd: NativeAd? = null
    private var buttonAdapter: NativeVideoButtonAdapter? = null
    /**
     * The panel's action list, shared by reference with the adapter, so changes made here appear
     * in the grid after a notify.
     */
    private val mData = mutableListOf<String>()

    override fun getLayoutId(): Int {
        return R.layout.main_activity_native
    }

    @Autowired
    lateinit var userId: String

    override fun initView() {
        // Runs before anything else so userId is filled before an ad callback can read it.
        ARouter.getInstance().inject(this)
        val rvButton: RecyclerView = findViewById(R.id.rv_button)

        rvButton.layoutManager = GridLayoutManager(this, 2)

        buttonAdapter = NativeVideoButtonAdapter(mData, object : NativeVideoButtonAdapter.OnNativeVideoButtonCallback {
            // Starts true, so the first voice press calls setVideoMute(false) and unmutes. The
            // flag flips only when an ad exists, which keeps it matched to the calls actually
            // made.
            var isMute = true
            override fun onClick(action: String) {
                if (action == PanelAction.VOICE_CHANGE) {
                    if (mNativeAd != null) {
                        mNativeAd?.setVideoMute(!isMute)
                        isMute = !isMute
                    }
                } else if (action == PanelAction.VIDEO_RESUME) {
                    mNativeAd?.resumeVideo()
                } else if (action == PanelAction.VIDEO_PAUSE) {
                    mNativeAd?.pauseVideo()
                } else if (action == PanelAction.VIDEO_PROGRESS) {
                    if (mNativeAd != null) {
                        // Duration and progress are read from the ad at the moment of the press,
                        // so repeated presses show the current position.
                        Toast.makeText(this@AdNativeActivity, "video duration: " + mNativeAd?.videoDuration + ", progress: " + mNativeAd?.videoProgress, Toast.LENGTH_LONG).show()
                    }
                } else if (action == PanelAction.DOWNLOAD_STATUS) {
                    if (mNativeAd != null) {
                        Toast.makeText(this@AdNativeActivity, "download status: " + mNativeAd?.downloadStatus, Toast.LENGTH_LONG).show()
                    }
                } else if (action == PanelAction.DOWNLOAD_PROGRESS) {
                    if (mNativeAd != null) {
                        Toast.makeText(this@AdNativeActivity, "download progress: " + mNativeAd?.downloadProgress, Toast.LENGTH_LONG).show()
                    }
                }
            }

        })
        rvButton.adapter = buttonAdapter

        mATNative = ATNative(this, "YOUR_PLACEMENT_ID", object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {

            }

            override fun onNativeAdLoadFail(adError: AdError) {

            }
        })
        mATNative?.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
            }

            override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
            }

            override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {
            }

            override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
            }

            override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
            }

            override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
            }
        })
        var width: Int
        // A view that has not been laid out yet reports width 0, so the screen width is used
        // instead.
        if (mDataBinding.nativeAdView.width == 0) {
            width = resources.displayMetrics.widthPixels
        } else {
            width = mDataBinding.nativeAdView.width
        }
        // Height is three quarters of the width; for example, 1080 pixels wide gives 810 high.
        val height = (width * 3) / 4
        val localExtra = mutableMapOf<String, Any>()
        localExtra["key_width"] = width
        localExtra["key_height"] = height
        // The size is set on the loader before any request, so every request from the load button
        // carries it.
        mATNative?.setLocalExtra(localExtra)
        mDataBinding.apply {
            btnLoad.setOnClickListener {
                // Hides the current ad's panel while a new ad loads; showAd makes it visible
                // again.
                rlPanel.visibility = View.INVISIBLE
                mATNative?.makeAdRequest()
            }

            btnShow.setOnClickListener {
                // Shows the ad only when the loader reports one ready; otherwise it shows a toast
                // and leaves the screen unchanged.
                if (mATNative?.checkAdStatus()?.isReady == true) {
                    showAd()
                } else
                    ToastUtil.show(this@AdNativeActivity, "广告资源还没有准备好")
            }
        }
    }

    private fun showAd() {
        mDataBinding.rlPanel.visibility = View.VISIBLE
        // Takes the ready ad from the loader. If the loader returns none, the block is skipped and
        // the old ad stays, even though the panel was already made visible.
        mATNative?.nativeAd?.also {
            // The previous ad is released before its reference is overwritten, so only one ad is
            // live at a time.
            mNativeAd?.destory()
            mNativeAd = it
            mNativeAd?.setNativeEventListener(object : ATNativeEventExListener {


                override fun onAdImpressed(view: ATNativeAdView, entity: ATAdInfo) {
                    // Each impression is reported with the injected user id and the value returned
                    // by DateTimeUtils.getTimeSecoend().
                    mViewModel.reportAd(entity, userId, DateTimeUtils.getTimeSecoend())
                }

                override fun onAdClicked(view: ATNativeAdView, entity: ATAdInfo) {

                }

                override fun onAdVideoStart(view: ATNativeAdView) {

                }

                override fun onAdVideoEnd(view: ATNativeAdView) {

                }

                override fun onDeeplinkCallback(view: ATNativeAdView, adInfo: ATAdInfo, isSuccess: Boolean) {

                }

                override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {
                }

            })
            mNativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                // The ad's close button ends the panel through exitNativePanel.
                override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
                    exitNativePanel()
                }
            })

            // Removes whatever an earlier ad drew into the container before the new one renders.
            mDataBinding.nativeAdView?.removeAllViews();
            var info: ATNativePrepareInfo? = null
            try {
                // Created before the branch so both paths hand the same object to prepare. If
                // construction throws, info stays null and prepare receives null.
                info = ATNativePrepareExInfo()
                // A self-rendered ad has its material bound into the app's own layout, which fills
                // info; that layout is then placed in the container. An express ad draws its own
                // view, so null is passed instead of a layout.
                if (mNativeAd?.isNativeExpress != true) {
                    SelfRenderViewUtil.bindSelfRenderView(this, mNativeAd?.getAdMaterial(), mDataBinding.nativeSelfrenderView, info)
                    mNativeAd?.renderAdContainer(mDataBinding.nativeAdView, mDataBinding.nativeSelfrenderView)
                } else {
                    mNativeAd?.renderAdContainer(mDataBinding.nativeAdView, null)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // prepare runs even if rendering threw, using whatever info holds at that point.
            mNativeAd?.prepare(mDataBinding.nativeAdView, info)
            mDataBinding.nativeAdView.visibility = View.VISIBLE
            // The panel list is rebuilt for this ad, so showing again lists each control once.
            initPanelButtonList(it.adMaterial)
        }
    }


    /**
     * Called from the ad's close button. It empties the button list, releases the ad and drops
     * the reference to it.
     */
    private fun exitNativePanel() {
        mData.clear()
        mNativeAd?.destory()
        mNativeAd = null
        // Only the panel is hidden; the container keeps its content until the next showAd clears
        // it.
        mDataBinding.rlPanel.visibility = View.INVISIBLE
    }

    override fun onDestroy() {
        // Releases the ad still on screen when the activity is destroyed; after exitNativePanel
        // the reference is null and this call does nothing.
        mNativeAd?.destory()
        super.onDestroy()
    }

    private fun initPanelButtonList(atNativeMaterial: ATNativeMaterial?) {
        // Cleared first so an early return leaves an empty panel instead of the previous ad's
        // buttons.
        mData.clear()
        // The check against false also returns when the ad is null, which is what makes the !!
        // below hold.
        if (mNativeAd?.isNativeExpress != false) {
            // The button panel isn't show if using native express.
            return
        }
        // The ad source's network firm id decides which controls are offered.
        val network = mNativeAd!!.adInfo.networkFirmId
        val nativeAdInteractionType = atNativeMaterial?.nativeAdInteractionType
        // Video controls are added first and download controls after them; one ad can receive both
        // sets.
        if (atNativeMaterial?.adType == "1") {// this ad type is video.

            when (network) {
                8 -> {
                    mData.add(PanelAction.VOICE_CHANGE)
                    mData.add(PanelAction.VIDEO_RESUME)
                    mData.add(PanelAction.VIDEO_PAUSE)
                    mData.add(PanelAction.VIDEO_PROGRESS)
                }
                22, 28 -> {
                    mData.add(PanelAction.VIDEO_PROGRESS)
                }
            }
        }

        // For example, a video app ad from 22 ends with three buttons: video progress, download
        // status and download progress. A video app ad from 8 gets six. Ids not listed add
        // nothing.
        if (nativeAdInteractionType == 1) {//app type
            when (network) {
                8, 22 -> {
                    mData.add(PanelAction.DOWNLOAD_STATUS)
                    mData.add(PanelAction.DOWNLOAD_PROGRESS)
                }
                66, 35 -> {
                    mData.add(PanelAction.DOWNLOAD_STATUS)
                }
                41, 42, 43, 44 -> {
                    mData.add(PanelAction.DOWNLOAD_STATUS)
                }
            }
        }

        // A full refresh, because the list was cleared and refilled in place.
        buttonAdapter?.notifyDataSetChanged()
    }

}
