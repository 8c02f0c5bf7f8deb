// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdService;

import java.util.Map;

/** Fills with one self-rendered video ad of an app download (network firm 8). */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private ATAdSourceStatusListener sourceListener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Sizes for express ads; the self-rendered stand-in has none to size. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceListener = listener;
    }

    public void makeAdRequest() {
        AdError error = StandInAdService.loadError();
        StandInAdService.mainHandler().post(() -> {
            ATAdInfo info = new ATAdInfo("Native", 8, "standin_" + placementId, 12.0);
            if (sourceListener != null) sourceListener.onAdSourceAttempt(info);
            if (error != null) {
                if (sourceListener != null) sourceListener.onAdSourceLoadFail(info, error);
                if (listener != null) listener.onNativeAdLoadFail(error);
                return;
            }
            loaded = new NativeAd(info);
            if (sourceListener != null) sourceListener.onAdSourceLoadFilled(info);
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded != null);
    }

    /** The loaded ad, handed out once; null when none is loaded. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
