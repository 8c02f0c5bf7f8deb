// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The views NativeAd.prepare wires: taps on the click views, and the close view. */
public class ATNativePrepareInfo {
    private List<View> clickViewList = new ArrayList<>();
    private View closeView;

    public List<View> getClickViewList() { return clickViewList; }
    public void setClickViewList(List<View> clickViewList) { this.clickViewList = clickViewList; }
    public View getCloseView() { return closeView; }
    public void setCloseView(View closeView) { this.closeView = closeView; }
}
