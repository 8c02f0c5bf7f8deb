/*
 * Drives the native and banner ad screens the way the app reaches them, through an ARouter path
 * with a userId extra, and checks what each shows and the ad log each sends to the backend. The
 * native test loads and shows twice and then closes the ad. The banner test checks the size the
 * banner's first view is laid out with.
 */
package com.garnorel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.banner.api.ATBannerView;
import com.garnorel.main.bean.PanelAction;
import com.garnorel.main.ui.AdBannerActivity;
import com.garnorel.main.ui.AdNativeActivity;
import com.jalvimex.utilslibrary.utils.DeviceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdScreensTest extends AppTestBase {

    @Test
    public void nativeAdLoadsShowsReportsAndListsItsControlsOnce() throws Exception {
        AdNativeActivity screen = (AdNativeActivity) open("/main/Native", "userId", "user-3");
        RecyclerView panel = screen.findViewById(R.id.rv_button);
        screen.mDataBinding.btnShow.performClick();
        // Show before any load only raises this toast and sends no report.
        assertEquals("广告资源还没有准备好", ShadowToast.getTextOfLatestToast());

        // Two rounds prove that a second show keeps the control list at six items rather than
        // adding six more.
        for (int show = 0; show < 2; show++) {
            screen.mDataBinding.btnLoad.performClick();
            // A condition that is never true makes runUntil simply run 100 ms of looper time.
            runUntil(() -> false, 100);
            screen.mDataBinding.btnShow.performClick();
            runUntil(() -> false, 100);
            JSONObject report = report("test.userAdUserLog");
            assertEquals("user-3", report.getString("user_id"));
            assertEquals("Native", report.getString("ad_type"));
            assertEquals(6, panel.getAdapter().getItemCount());
        }
        assertEquals(View.VISIBLE, screen.mDataBinding.rlPanel.getVisibility());
        assertTrue(withText(screen.mDataBinding.nativeAdView, "Stand-in App") != null);
        // Item views exist only after the RecyclerView lays out, so wait for its first child.
        runUntil(() -> panel.getChildCount() > 0, 500);
        withText(panel, PanelAction.DOWNLOAD_STATUS).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("download status: "));

        screen.findViewById(R.id.native_close).performClick();
        // Closing empties the adapter and hides the panel with INVISIBLE, not GONE.
        assertEquals(0, panel.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, screen.mDataBinding.rlPanel.getVisibility());
    }

    @Test
    public void bannerShowsAtScreenWidthLessMarginsAndReportsUnderTheUser() throws Exception {
        AdBannerActivity screen = (AdBannerActivity) open("/main/Banner", "userId", "user-4");
        ViewGroup container = screen.mDataBinding.adviewContainer;
        ATBannerView banner = (ATBannerView) container.getChildAt(0);
        assertTrue(runUntil(() -> banner.getChildCount() > 0, 2000));
        View placeholder = banner.getChildAt(0);
        // Width is screen width less 12 dp on each side: if dip2px(12f) gives 12, a 320-pixel
        // screen yields 320 - 24 = 296.
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels - 2 * DeviceUtils.dip2px(12f), placeholder.getLayoutParams().width);
        assertEquals(DeviceUtils.dip2px(60f), placeholder.getLayoutParams().height);
        JSONObject report = report("test.userAdUserLog");
        assertEquals("user-4", report.getString("user_id"));
        assertEquals("Banner", report.getString("ad_type"));
    }
}
