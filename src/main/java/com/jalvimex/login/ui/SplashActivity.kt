/*
 * Runs the splash screen that gates the app. After 400 ms it shows a privacy dialog on first
 * launch. Agreeing saves the flag and loads a splash ad; refusing exits the process. The ad
 * listener callbacks then decide navigation: a loaded ad is shown, a timeout or missing ad goes
 * straight to the main screen, and a dismissed ad is reported before jumping. The needJump flag,
 * flipped by onPause and onResume, holds the final jump back while the activity is in the
 * background.
 */
package com.jalvimex.login.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.example.permission.OmgPermission
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.library.arouter.helper.MainLooper
import com.jalvimex.base.AppInfo
import com.jalvimex.base.BuglyHelper
import com.jalvimex.base.activity.MvvmBaseLiveDataActivity
import com.jalvimex.common.adapter.ScreenAutoAdapter
import com.jalvimex.login.DialogUtils
import com.jalvimex.login.R
import com.jalvimex.login.api.Constant
import com.jalvimex.login.databinding.LoginActivitySplashBinding
import com.jalvimex.login.listener.OnPricyDialogListener
import com.jalvimex.login.viewmodel.SplashViewModel
import com.jalvimex.utilslibrary.base.UtilsConfig
import com.jalvimex.utilslibrary.utils.DateTimeUtils
import com.jalvimex.utilslibrary.utils.LogUtil
import com.jalvimex.utilslibrary.utils.SPUtils
import org.json.JSONObject

class SplashActivity : MvvmBaseLiveDataActivity<LoginActivitySplashBinding, SplashViewModel>()
    ,ATSplashAdListener{
    var inForeBackground = false
    /**
     * Holds the jump until the activity is visible. If the ad is dismissed while paused,
     * jumpToMainActivity only sets this flag, and the next onResume does the jump.
     */
    var needJump = false
    private var atSplashAd: ATSplashAd? = null
    /**
     * Seconds taken from DateTimeUtils when the ad shows, sent as add_time; it stays 0 if the ad
     * is dismissed without being shown.
     */
    var startTime :Long = 0
    override fun getLayoutId(): Int {
        // Immersive mode is set here, so it is applied whenever the base class asks for the layout
        // id.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .statusBarDarkFont(true)
            .init()

        return R.layout.login_activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the screen adaptation is already in place when the base
        // class sets up the view.
        ScreenAutoAdapter.match(this, 390)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

        // Keeps the latest agreement text in Constant.privice.
        mViewModel.agrmment.observe(this, Observer {
            Constant.privice = it.toString()
        })
        MainLooper.getInstance().postDelayed(Runnable {
            // The default is true, so a missing key counts as first launch. The !! throws if the
            // stored lookup returns null.
            if(SPUtils.getInformain(Constant.IS_FIRST, true)!!){
                DialogUtils.showPrivacy(this, object : OnPricyDialogListener {
                    override fun onAgreeClick() {
                        LogUtil.e("devuser splash onAgreeClick")
                        // The flag is saved before moving on, so the dialog does not appear on
                        // later launches.
                        SPUtils.setInformain(Constant.IS_FIRST, false)
                        next()
                    }

                    override fun onUnAgreeClick() {
                        LogUtil.e("devuser splash onUnAgreeClick")
                        // Ends the whole process.
                        System.exit(0)
                        finish()
                    }

                })
            }else{
                next()
            }

        },400L)

    }

    fun next(){
        loadSplashAd()
    }

    private fun loadSplashAd(){
        // Load the splash ad after a short delay; the listener callbacks drive navigation
        MainLooper.getInstance().postDelayed(Runnable {
            atSplashAd = ATSplashAd(
                this,
                "YOUR_SPLASH_PLACEMENT_ID",
               this
            )
            atSplashAd?.loadAd()
        },1000L)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        OmgPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun gotoMain() {
        // Bugly starts only once the user has passed the splash. greenChannel skips ARouter
        // interceptors, and finish removes the splash from the back stack.
        BuglyHelper.init(UtilsConfig.getApplication())
        ARouter.getInstance().build("/main/Main")
            .greenChannel()
            .navigation()

        finish()
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // isTimeout is not checked; the ad is shown only when the SDK reports it ready.
        if (atSplashAd != null && atSplashAd!!.isAdReady) {
            atSplashAd?.show(this, mDataBinding.splashAdContainer, "splash")
        }
    }

    override fun onAdLoadTimeout() {
        // Goes to main with no ad report.
        gotoMain()
    }

    override fun onNoAdError(adError: AdError?) {
        gotoMain()
    }

    override fun onAdShow(entity: ATAdInfo?) {
        LogUtil.e("")
        startTime = DateTimeUtils.getTimeSecoend()
    }

    override fun onAdClick(entity: ATAdInfo?) {
    }

    override fun onAdDismiss(entity: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        val jsonObject : JSONObject = JSONObject()
        // If entity is null, every value taken from it is null, and Android's JSONObject.put with
        // a null value removes that key instead of storing it.
        jsonObject.put("gg_id",entity?.showId)
        jsonObject.put("price",entity?.ecpm)
        jsonObject.put("ad_ecpm",entity?.publisherRevenue)
        jsonObject.put("oaid", AppInfo.getOaid())
        jsonObject.put("add_time",startTime)
        jsonObject.put("user_id",AppInfo.getUserId())
        jsonObject.put("ad_platform", com.jalvimex.network.Constant.getAdPlatform(entity?.networkFirmId))
        jsonObject.put("ad_type",entity?.topOnAdFormat)
        jsonObject.put("ad_firmid",entity?.networkFirmId)
        jsonObject.put("ad_placementid",entity?.networkPlacementId)
        // The empty observer only keeps the LiveData active. The jump below does not wait for the
        // report.
        mViewModel.reportAd(jsonObject).observe(this, Observer {

        })
        jumpToMainActivity()
    }


    override fun onPause() {
        super.onPause()
        // Clearing needJump makes a dismiss that happens while paused wait for onResume.
        inForeBackground = false
        needJump = false
    }

    override fun onResume() {
        super.onResume()
        inForeBackground = true
        // Example: at first launch needJump is false, so nothing happens and it becomes true, and
        // a later dismiss jumps at once. If the user leaves the app, onPause clears it, the
        // dismiss sets it to true, and on return this branch calls jumpToMainActivity, which then
        // goes to main.
        if (needJump) {
            jumpToMainActivity()
        }
        needJump = true
    }

    private fun jumpToMainActivity() {
        // Called while paused, needJump is false; it is set to true and the jump is left for
        // onResume.
        if (!needJump) {
            needJump = true
            return
        }
        gotoMain()
    }

}
