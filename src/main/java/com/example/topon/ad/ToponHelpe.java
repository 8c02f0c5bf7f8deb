package com.example.topon.ad;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.example.topon.AdInfoListener;
import com.example.topon.BuildConfig;
import com.jalvimex.utilslibrary.utils.DateTimeUtils;

/**
 * Loads a full-screen ad and shows it as soon as it is loaded. The listener hears of it when it is
 * closed, with the time it started showing. A failed load is only logged.
 */
public class ToponHelpe {
    private static final String TAG = "ToponHelpe";

    public static void showReward(Activity activity, AdInfoListener listener) {
        ATRewardVideoAd ad = new ATRewardVideoAd(activity, BuildConfig.TOPON_REWARD_ID);
        long[] startTime = new long[1];
        ad.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (ad.isAdReady() && !activity.isFinishing()) ad.show(activity);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "reward load failed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                startTime[0] = DateTimeUtils.getTimeSecoend();
            }

            @Override
            public void onReward(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                if (listener != null) listener.onResult(entity, startTime[0]);
            }
        });
        ad.load();
    }

    public static void loadInterAndShow(Activity activity, AdInfoListener listener) {
        ATInterstitial ad = new ATInterstitial(activity, BuildConfig.TOPON_INTERSTITIAL_ID);
        long[] startTime = new long[1];
        ad.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                if (ad.isAdReady() && !activity.isFinishing()) ad.show(activity);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, "interstitial load failed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                startTime[0] = DateTimeUtils.getTimeSecoend();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                if (listener != null) listener.onResult(entity, startTime[0]);
            }
        });
        ad.load();
    }
}
