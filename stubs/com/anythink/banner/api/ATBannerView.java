// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAdService;

import java.util.Map;

/** A fill shows its placeholder, sized from key_width / key_height, once the view is attached. */
public class ATBannerView extends FrameLayout {
    private final Handler handler = StandInAdService.mainHandler();
    private String placementId = "";
    private ATBannerExListener listener;
    private ATAdSourceStatusListener sourceListener;
    private int width = -1, height = -2;
    private ATAdInfo filled;
    private boolean destroyed;

    public ATBannerView(Context context) { super(context); }
    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public void setBannerAdListener(ATBannerExListener listener) { this.listener = listener; }
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { sourceListener = listener; }

    public void setLocalExtra(Map<String, Object> extra) {
        if (extra.get("key_width") instanceof Number) width = ((Number) extra.get("key_width")).intValue();
        if (extra.get("key_height") instanceof Number) height = ((Number) extra.get("key_height")).intValue();
    }

    public void loadAd() {
        AdError error = StandInAdService.loadError();
        handler.post(() -> {
            if (destroyed) return;
            // Every load in this stub reports network firm 22 and an eCPM of 5.0 with a made-up
            // placement, whereas the TopOn SDK reports the values of whichever ad source actually
            // filled.
            ATAdInfo info = new ATAdInfo("Banner", 22, "standin_" + placementId, 5.0);
            if (sourceListener != null) sourceListener.onAdSourceAttempt(info);
            if (error != null) {
                if (sourceListener != null) sourceListener.onAdSourceLoadFail(info, error);
                if (listener != null) listener.onBannerFailed(error);
                return;
            }
            if (sourceListener != null) sourceListener.onAdSourceLoadFilled(info);
            filled = info;
            if (listener != null) listener.onBannerLoaded();
            if (isAttachedToWindow()) showFilled();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showFilled();
    }

    private void showFilled() {
        ATAdInfo info = filled;
        if (destroyed || info == null) return;
        filled = null;
        removeAllViews();
        addView(StandInAdService.placeholder(getContext(), "Banner", 0xFFEF6C00, null, null), new LayoutParams(width, height));
        if (listener != null) listener.onBannerShow(info);
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
