package com.garnorel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.garnorel.main.ui.AdBannerActivity;
import com.garnorel.main.ui.AndroidtoJs;
import com.garnorel.main.ui.MainActivity;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.jalvimex.base.AppInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the main screen: a shop page in a WebView, the OAID kept in AppInfo, and ads started from a
 * button or from the page's JavaScript bridge. Each ad test closes the full-screen ad through its
 * Close text, then reads the ad log from the backend and checks the user and ad type.
 */
public class MainActivityTest extends AppTestBase {

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Closes the full-screen ad that the stand-in shows over the screen. */
    private static void closeAd(Activity activity) {
        // The ad appears later inside the activity's content view, so wait up to 2 s for its Close
        // text before clicking.
        assertTrue(runUntil(() -> withText(content(activity), "Close") != null, 2000));
        withText(content(activity), "Close").performClick();
    }

    private static WebView systemWebView(View view) {
        // The first android.webkit.WebView at or below the view is returned, since its shadow
        // records the loaded URL and the bridge.
        return (WebView) find(view, child -> child instanceof WebView);
    }

    @Test
    public void loadsShopStoresOaidAndReportsRewardUnderTheUser() throws Exception {
        // Set before the activity starts, so the reward report carries this user.
        AppInfo.setUserId("user-7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = systemWebView(main.mDataBinding.webview);
        assertEquals("https://shop.example/addons/yun_shop/?menu#/home?i=6", shadowOf(web).getLastLoadedUrl());
        String oaid = DeviceIdentifier.getOAID(main);
        // The OAID is stored later, so wait until AppInfo holds the value the library returns.
        assertTrue(runUntil(() -> oaid.equals(AppInfo.getOaid()), 2000));

        main.mDataBinding.btnReward.performClick();
        closeAd(main);
        JSONObject report = report("test.userAdUserLog");
        assertEquals("user-7", report.getString("user_id"));
        assertEquals("RewardedVideo", report.getString("ad_type"));
        assertEquals(oaid, report.getString("oaid"));
        assertTrue(report.getLong("add_time") > 0);
    }

    @Test
    public void pageBridgeStoresUserAndPlaysInterstitialAndOpensBanner() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getJavascriptInterface returns the object the page's script reaches as adutil, so
        // calling it here does what a call from the page does.
        AndroidtoJs bridge = (AndroidtoJs) shadowOf(systemWebView(main.mDataBinding.webview)).getJavascriptInterface("adutil");
        // The user_id in the JSON argument is stored in AppInfo before the interstitial shows, so
        // the report carries it.
        bridge.onShowInterstitial("{\"user_id\": \"user-9\"}");
        assertEquals("user-9", AppInfo.getUserId());
        closeAd(main);
        JSONObject report = report("test.userAdUserLog");
        assertEquals("user-9", report.getString("user_id"));
        assertEquals("Interstitial", report.getString("ad_type"));

        bridge.onShowBanner("{\"user_id\": \"user-10\"}");
        // Waiting with peek leaves the intent queued for getNextStartedActivity to take below.
        runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 1000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdBannerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("user-10", next.getStringExtra("userId"));
    }
}
