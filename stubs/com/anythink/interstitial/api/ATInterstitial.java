// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdService;

/** Shown over the screen; its "Close" reports the close. */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = StandInAdService.loadError();
        StandInAdService.mainHandler().post(() -> {
            ready = error == null;
            if (listener == null) return;
            if (ready) listener.onInterstitialAdLoaded();
            else listener.onInterstitialAdLoadFail(error);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        // Every show in this stub reports firm 28 and an eCPM of 20.0, unlike the TopOn SDK, which
        // reports the ad source that filled.
        ATAdInfo info = new ATAdInfo("Interstitial", 28, "standin_" + placementId, 20.0);
        StandInAdService.showOverScreen(activity, "Interstitial", 0xFF6A1B9A, () -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
        if (listener != null) listener.onInterstitialAdShow(info);
    }
}
