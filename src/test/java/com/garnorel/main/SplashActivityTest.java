package com.garnorel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.StandInAdService;
import com.garnorel.main.ui.MainActivity;
import com.jalvimex.login.api.Constant;
import com.jalvimex.login.ui.SplashActivity;
import com.jalvimex.utilslibrary.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Follows the splash screen from launch to MainActivity: the privacy dialog on first run, the
 * agreement text fetched from the backend, the splash ad and its report, and a later launch that
 * skips both the dialog and the ad. MainActivity is never created here; reaching it means its
 * intent was requested. Whether the dialog shows depends on the stored IS_FIRST flag.
 */
public class SplashActivityTest extends AppTestBase {

    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts, so a dismissed one reads as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static boolean mainStarted() {
        // Peeking leaves the intent queued, so polling many times doesn't consume it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /** Launches the splash, agrees in the privacy dialog and waits for the splash ad. */
    private static ActivityController<SplashActivity> agreeAndShowAd() {
        // setup creates, starts and resumes the splash, which then shows the privacy dialog by
        // itself.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(runUntil(() -> showingDialog() != null, 2000));
        showingDialog().findViewById(R.id.privacy_protocol_button).performClick();
        ViewGroup container = splash.get().mDataBinding.splashAdContainer;
        // The ad view is added to splashAdContainer after agreeing; a child there means the ad is
        // on screen.
        assertTrue(runUntil(() -> container.getChildCount() > 0, 2000));
        return splash;
    }

    @Test
    public void freshInstallStartsFromLauncherWithPrivacyDialogAndAgreement() {
        // Emptying the stored agreement text lets the wait below see it fetched again.
        Constant.INSTANCE.setPrivice("");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the launcher intent against the manifest proves SplashActivity is the entry
        // point.
        String name = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), name);

        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertTrue(runUntil(() -> showingDialog() != null, 2000));
        String info = ((TextView) showingDialog().findViewById(R.id.tv_info)).getText().toString();
        assertTrue(info.contains("《隐私政策》") && info.contains("《用户协议》"));
        // The agreement text arrives from the backend within up to 5 s.
        assertTrue(runUntil(() -> Constant.INSTANCE.getPrivice().contains("User Agreement"), 5000));
    }

    @Test
    public void agreeLeadsThroughTheSplashAdAndItsReportToMain() throws Exception {
        agreeAndShowAd();
        // Agreeing clears IS_FIRST, so the next launch skips the dialog.
        assertFalse(SPUtils.getInformain(Constant.INSTANCE.getIS_FIRST(), true));
        // Up to 6 s for the splash ad to end and MainActivity to be requested.
        assertTrue(runUntil(SplashActivityTest::mainStarted, 6000));
        JSONObject report = report("test.userAdUserLog");
        assertEquals("Splash", report.getString("ad_type"));
        assertEquals("穿山甲（CSJ)", report.getString("ad_platform"));
        assertTrue(report.getLong("add_time") > 0);
    }

    @Test
    public void laterLaunchSkipsTheDialogAndNoAdGoesStraightToMain() throws Exception {
        SPUtils.setInformain(Constant.INSTANCE.getIS_FIRST(), false);
        // With fill false the ad load gets nothing; reset in AppTestBase turns it back on after
        // the test.
        StandInAdService.fill = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(runUntil(SplashActivityTest::mainStarted, 3000));
        assertNull(showingDialog());
        // No ad means no log: nothing arrives on the route within 300 ms.
        assertNull(backend.take("test.userAdUserLog", 300));
    }

    @Test
    public void dismissWhilePausedWaitsForResume() {
        ActivityController<SplashActivity> splash = agreeAndShowAd();
        // A paused splash must hold the dismissal: Skip while paused starts nothing until resume.
        splash.pause();
        withText(splash.get().mDataBinding.splashAdContainer, "Skip").performClick();
        assertFalse(runUntil(SplashActivityTest::mainStarted, 500));
        splash.resume();
        assertTrue(runUntil(SplashActivityTest::mainStarted, 500));
    }
}
