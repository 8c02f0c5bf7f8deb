// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.nativead.api;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAdService;

import java.util.ArrayList;
import java.util.List;

/**
 * A self-rendered video ad of an app download: a 15 s video that plays from the impression, and a
 * download that the first click starts and that gains 20 % a second (SystemClock.uptimeMillis).
 */
public class NativeAd {
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material = new ATNativeMaterial();
    private final List<View> wired = new ArrayList<>();
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeView container;
    private boolean impressed, destroyed, mute = true;
    private long playedMs, playingSince = -1, downloadSince = -1;

    NativeAd(ATAdInfo adInfo) { this.adInfo = adInfo; }

    public void setNativeEventListener(ATNativeEventExListener listener) { eventListener = listener; }
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) { dislikeListener = listener; }
    /**
     * Fixed false in this stub; the SDK reports true for express, template-rendered ads.
     */
    public boolean isNativeExpress() { return false; }
    public ATNativeMaterial getAdMaterial() { return material; }
    public ATAdInfo getAdInfo() { return adInfo; }

    /** Moves the self-render view into the ad view. */
    public void renderAdContainer(ATNativeView view, View selfRenderView) {
        if (destroyed || selfRenderView == null) return;
        container = view;
        if (selfRenderView.getParent() != view) {
            if (selfRenderView.getParent() != null) ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
            view.addView(selfRenderView);
        }
        selfRenderView.setVisibility(View.VISIBLE);
    }

    /** Wires the click views and the close view; the impression follows on the main looper. */
    public void prepare(ATNativeView view, ATNativePrepareInfo info) {
        if (destroyed) return;
        container = view;
        if (info != null) {
            for (View v : info.getClickViewList()) wire(v, () -> {
                if (downloadSince < 0) downloadSince = SystemClock.uptimeMillis();
                if (eventListener != null) eventListener.onAdClicked(view, adInfo);
            });
            if (info.getCloseView() != null) wire(info.getCloseView(), () -> {
                if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, adInfo);
            });
        }
        StandInAdService.mainHandler().post(() -> {
            if (destroyed || impressed) return;
            impressed = true;
            playingSince = SystemClock.uptimeMillis();
            if (eventListener == null) return;
            eventListener.onAdImpressed(view, adInfo);
            eventListener.onAdVideoStart(view);
        });
    }

    private void wire(View v, Runnable action) {
        wired.add(v);
        v.setOnClickListener(x -> {
            if (!destroyed) action.run();
        });
    }

    /**
     * Only recorded in this stub, since nothing plays; the SDK mutes or unmutes the ad's video.
     */
    public void setVideoMute(boolean mute) { this.mute = mute; }

    public void resumeVideo() {
        if (impressed && !destroyed && playingSince < 0) playingSince = SystemClock.uptimeMillis();
    }

    public void pauseVideo() {
        if (playingSince < 0) return;
        playedMs += SystemClock.uptimeMillis() - playingSince;
        playingSince = -1;
    }

    public double getVideoDuration() { return 15.0; }

    public double getVideoProgress() {
        long ms = playedMs + (playingSince < 0 ? 0 : SystemClock.uptimeMillis() - playingSince);
        return Math.min(15.0, ms / 1000.0);
    }

    /** "idle" before the first click, then "downloading", then "finished". */
    public String getDownloadStatus() {
        if (downloadSince < 0) return "idle";
        return getDownloadProgress() < 100 ? "downloading" : "finished";
    }

    /** Percent, 0 to 100. */
    public int getDownloadProgress() {
        return downloadSince < 0 ? 0 : (int) Math.min(100, (SystemClock.uptimeMillis() - downloadSince) / 50);
    }

    /** Ends the ad: its views leave the ad view and its taps do nothing. */
    public void destory() {
        pauseVideo();
        destroyed = true;
        for (View v : wired) v.setOnClickListener(null);
        wired.clear();
        if (container != null) container.removeAllViews();
    }
}
