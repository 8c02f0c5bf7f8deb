// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdService;

/** Shown over the screen; its "Close" reports the reward, then the close. */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = StandInAdService.loadError();
        StandInAdService.mainHandler().post(() -> {
            ready = error == null;
            if (listener == null) return;
            if (ready) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailed(error);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        // This stub builds the same fixed ad info on every show, unlike the real SDK, whose info
        // comes from the ad network that filled the ad.
        ATAdInfo info = new ATAdInfo("RewardedVideo", 8, "standin_" + placementId, 50.0);
        StandInAdService.showOverScreen(activity, "RewardedVideo", 0xFF2E7D32, () -> {
            if (listener == null) return;
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
        if (listener != null) listener.onRewardedVideoAdPlayStart(info);
    }
}
