/*
 * Checks that the "/common/WebView" route opens WebViewActivity with the given title and content.
 * A URL is loaded as a page, while other text is loaded as HTML data. The title bar's back button
 * finishes the screen.
 */
package com.garnorel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvimex.common.ui.WebViewActivity;

import org.junit.Test;

public class WebViewActivityTest extends AppTestBase {

    /**
     * Navigates through ARouter with "title" and "url" extras, then returns the activity this
     * started, through launchStarted from AppTestBase.
     */
    private static Activity openWebView(String title, String url) {
        ARouter.getInstance().build("/common/WebView").withString("title", title).withString("url", url).navigation();
        return launchStarted();
    }

    @Test
    public void routeOpensUrlWithTitleAndBackCloses() {
        Activity screen = openWebView("用户协议", "https://app.example/agreement");
        assertTrue(screen instanceof WebViewActivity);
        assertEquals("用户协议", ((TextView) screen.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals("https://app.example/agreement", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        screen.findViewById(R.id.title_bar_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void textThatIsNoUrlLoadsAsHtml() {
        Activity screen = openWebView("隐私政策", "<p>terms</p>");
        // Text that is not a URL goes through loadData, so its content shows up in getLastLoadData
        // rather than getLastLoadedUrl.
        assertEquals("<p>terms</p>", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadData().data);
    }
}
