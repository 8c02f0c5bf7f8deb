// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.nativead.api;

import java.util.Collections;
import java.util.List;

public class ATNativeMaterial {
    ATNativeMaterial() {
    }

    public String getTitle() { return "Stand-in App"; }
    public String getDescriptionText() { return "A stand-in video ad for an app download."; }
    public String getMainImageUrl() { return "https://ad.example/standin/cover.png"; }
    public List<String> getImageUrlList() { return Collections.singletonList(getMainImageUrl()); }
    public String getCallToActionText() { return "Download"; }
    /** "1": video. */
    public String getAdType() { return "1"; }
    /** 1: app download. */
    public int getNativeAdInteractionType() { return 1; }
}
