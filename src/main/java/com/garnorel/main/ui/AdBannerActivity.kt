/*
 * Shows one banner ad in a container view and reports each banner impression through the view
 * model. initView first injects routed extras, then builds the banner, attaches listeners, sizes
 * it, starts loading and adds it to the container. onDestroy detaches and destroys the banner. The
 * show callback reads the injected userId, so injection must run before any ad can show.
 */
package com.garnorel.main.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.garnorel.main.R
import com.garnorel.main.databinding.MainActivityBannerBinding
import com.garnorel.main.viewmodel.TabViewModel
import com.jalvimex.base.activity.MvvmBaseLiveDataActivity
import com.jalvimex.utilslibrary.utils.DateTimeUtils
import com.jalvimex.utilslibrary.utils.DeviceUtils

/**
 * Title: AdBannerActivity
 * <p>
 * Description: 横幅广告页面
 * </p>
 */
class AdBannerActivity : MvvmBaseLiveDataActivity<MainActivityBannerBinding, TabViewModel>() {
    /**
     * This is nullable because it is created in initView and released in onDestroy, and each use
     * goes through a safe call or a null check.
     */
    private var mBannerView: ATBannerView? = null

    override fun getLayoutId(): Int {
        return R.layout.main_activity_banner
    }

    /**
     * This is filled by ARouter injection from the launching intent's userId extra; if that extra
     * is absent it stays uninitialized, and reading it throws.
     */
    @Autowired
    lateinit var userId: String

    override fun initView() {
        // This must come first so that userId is set before the show callback can read it.
        ARouter.getInstance().inject(this)
        mBannerView = ATBannerView(this)

        mBannerView?.visibility = View.VISIBLE
        mBannerView?.setBannerAdListener(object : ATBannerExListener {
            override fun onBannerLoaded() {
            }

            override fun onBannerAutoRefreshed(entity: ATAdInfo) {
            }

            override fun onBannerFailed(adError: AdError) {
            }

            override fun onBannerClicked(entity: ATAdInfo) {
            }

            // This fires on each impression and reports the ad info, the user id and the current
            // time value from DateTimeUtils together.
            override fun onBannerShow(entity: ATAdInfo) {
                mViewModel.reportAd(entity, userId, DateTimeUtils.getTimeSecoend())

            }

            override fun onBannerClose(entity: ATAdInfo) {

            }

            override fun onDownloadConfirm(
                context: Context,
                adInfo: ATAdInfo,
                networkConfirmInfo: ATNetworkConfirmInfo
            ) {
            }

            override fun onBannerAutoRefreshFail(adError: AdError) {
            }

            override fun onDeeplinkCallback(isRefresh: Boolean, adInfo: ATAdInfo, isSuccess: Boolean) {

            }
        })
        mBannerView?.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {

            }

            override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {

            }

            override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {

            }

            override fun onAdSourceAttempt(adInfo: ATAdInfo) {

            }

            override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {

            }

            override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {

            }
        })

        mBannerView?.setVisibility(View.VISIBLE)
        mDataBinding.adviewContainer.setVisibility(View.VISIBLE)
        val padding = DeviceUtils.dip2px(12f)
        val localMap: MutableMap<String, Any> = HashMap()
        // The banner width is the screen width minus the padding on both sides: a 1080 px screen
        // with 36 px of padding gives 1080 - 72 = 1008 px, and the height is 60 dp converted to
        // pixels.
        localMap["key_width"] = resources.displayMetrics.widthPixels - padding * 2
        localMap["key_height"] = DeviceUtils.dip2px(60f)
        mBannerView?.setLocalExtra(localMap)
        mBannerView?.setPlacementId("YOUR_BANNER_PLACEMENT_ID")
        mBannerView?.loadAd()

        if (mDataBinding.adviewContainer != null && mBannerView != null) {
            mDataBinding.adviewContainer
                .addView(
                    mBannerView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        mDataBinding.adviewContainer.getLayoutParams().height
                    )
                )
        }
    }

    override fun onDestroy() {
        // Views are removed from the container before the banner is destroyed, and both steps
        // happen before the superclass teardown.
        if (mDataBinding.adviewContainer != null) {
            mDataBinding.adviewContainer.removeAllViews()
        }
        mBannerView?.destroy()
        super.onDestroy()
    }
}
