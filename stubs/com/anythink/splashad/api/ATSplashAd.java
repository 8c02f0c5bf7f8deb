// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdService;

/** Shown into a container with a "Skip" button; dismisses itself after 5 s. */
public class ATSplashAd {
    private final Handler handler = StandInAdService.mainHandler();
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = StandInAdService.loadError();
        handler.post(() -> {
            if (error != null) {
                listener.onNoAdError(error);
            } else {
                ready = true;
                // This stub never times out: onAdLoadTimeout is never called and onAdLoaded always
                // gets false, whereas the real SDK reports loads that run past its timeout.
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container, String scenario) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo("Splash", 15, "standin_" + placementId, 35.0);
        View[] box = new View[1];
        Runnable dismiss = () -> {
            if (box[0].getParent() == null) return;
            ((ViewGroup) box[0].getParent()).removeView(box[0]);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        };
        box[0] = StandInAdService.placeholder(activity, "Splash", 0xFF1565C0, "Skip", v -> dismiss.run());
        container.addView(box[0], new ViewGroup.LayoutParams(-1, -1));
        listener.onAdShow(info);
        handler.postDelayed(dismiss, 5000);
    }
}
