/*
 * Tests the app-update flow of the UpdateManager singleton and the version and interval helpers in
 * Utils against the test backend inherited from AppTestBase. Each check first sets what the
 * backend's version answer will say, with publish or publishBody, then calls checkVersion or
 * downLoadFile. It then polls with runUntil for the dialog, toast, request count or callback that
 * should follow. The backend is read and changed by every test, so a test that breaks its version
 * answer restores it before returning.
 */
package com.garnorel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvimex.common.listener.DownLoadFileCallBack;
import com.jalvimex.common.update.UpdateManager;
import com.jalvimex.utilslibrary.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class UpdateManagerTest extends AppTestBase {

    /**
     * Built and set up once per test instance, because JUnit creates a fresh instance for each
     * test method, so every test gets its own resumed activity to host dialogs and toasts.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Publishes a version, runs a check with true as the second argument, waits up to 5000 ms for
     * a showing dialog and returns it; getLatestDialog is null until some dialog has been shown,
     * hence the null test before isShowing.
     */
    private Dialog checkShowsDialog(String versionNo, String forceStatus) {
        backend.publish(versionNo, forceStatus);
        UpdateManager.Companion.getInstance().checkVersion(activity, true);
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionShowsDialogAndEqualOneSaysNoUpdate() {
        Dialog dialog = checkShowsDialog("1.0.1", "0");
        // The title ends with the published number with a "v" in front, so publishing "1.0.1"
        // gives a title ending in "v1.0.1".
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().endsWith("v1.0.1"));
        // With forceStatus "0" the left button stays visible; compare GONE for forceStatus "1" in
        // the forced-update test.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_left).getVisibility());

        // Publishing "1.0.0" is expected to produce the no-update toast, so an equal version must
        // not count as newer.
        backend.publish("1.0.0", "0");
        UpdateManager.Companion.getInstance().checkVersion(activity, true);
        String noUpdate = activity.getString(R.string.common_not_update);
        assertTrue(runUntil(() -> noUpdate.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void versionAnswerThatIsNotJsonSaysTheCheckFailed() {
        // A non-JSON body makes the check fail to parse; the finally block publishes a valid
        // version again because publish clears the raw body, and later tests share this backend.
        backend.publishBody("<html>busy</html>");
        try {
            UpdateManager.Companion.getInstance().checkVersion(activity, true);
            String failed = activity.getString(R.string.common_update_error);
            assertTrue(runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 5000));
        } finally {
            backend.publish("1.0.1", "0");
        }
    }

    @Test
    public void uncheckedCheckRunsOnceADay() {
        // Counts are read relative to their value at the start, because the backend's per-route
        // counters keep growing across tests.
        int before = backend.count("version");
        UpdateManager.Companion.getInstance().checkVersion(activity, false);
        assertTrue(runUntil(() -> backend.count("version") == before + 1, 5000));
        UpdateManager.Companion.getInstance().checkVersion(activity, false);
        // Only waits 500 ms; the condition never holds, so this gives a second request time to
        // arrive, and the result is ignored.
        runUntil(() -> false, 500);
        // Still one more than before, so the second unchecked call within the same day sent no
        // request.
        assertEquals(before + 1, backend.count("version"));
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndStartsItsInstall() {
        // Lets the shadow package manager report that this app may request package installs, so
        // the install screen can be started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Dialog dialog = checkShowsDialog("2.0", "1");
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_left).getVisibility());
        // The right button starts the download; with forceStatus "1" it is the only button shown.
        dialog.findViewById(R.id.tv_right).performClick();
        assertTrue(runUntil(() -> !dialog.isShowing(), 5000));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is saved under the app's external "download" directory, named after the package
        // with ".apk" added.
        File apk = new File(activity.getExternalFilesDir("download"), "com.garnorel.main.apk");
        // The saved size must equal that of the file the backend serves for /app/install/ paths,
        // so the whole body was written.
        assertEquals(new File("stubs/backend/app-release.apk").length(), apk.length());
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.coin_progress)).getProgress());
    }

    @Test
    public void downloadFromMissingUrlFails() {
        boolean[] failed = new boolean[1];
        // The backend only answers /app/install/ paths on this host, so this URL gets a 404 and
        // the fail callback should run.
        UpdateManager.Companion.getInstance().downLoadFile(activity, new ProgressBar(activity), "https://www.pgyer.com/missing.bin", new DownLoadFileCallBack() {
            @Override
            public void onDownLoadFinsh(String path) {
            }

            @Override
            public void onDownLoadFail() {
                // A one-element array, because the anonymous class can only capture effectively
                // final locals.
                failed[0] = true;
            }
        });
        assertTrue(runUntil(() -> failed[0], 5000));
        // A failed download shows the same error toast as a failed version check.
        assertEquals(activity.getString(R.string.common_update_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionAndIntervalRules() {
        // Segments are compared as numbers: for "1.9" against "1.10", 9 is less than 10, so an
        // update is needed, although "1.9" sorts after "1.10" as text.
        assertTrue(Utils.isNeedUpdate("1.9", "1.10"));
        assertFalse(Utils.isNeedUpdate("1.10", "1.9"));
        // A missing segment counts as equal here: "1.0" against "1.0.0" needs no update, while
        // against "1.0.1" it does.
        assertFalse(Utils.isNeedUpdate("1.0", "1.0.0"));
        assertTrue(Utils.isNeedUpdate("1.0", "1.0.1"));
        assertFalse(Utils.isNeedUpdate("2.0.0", "1.9.9"));
        long now = System.currentTimeMillis();
        // An empty stored time counts as due; 3_600_000 ms is one hour, so one hour ago is not due
        // and 25 hours ago is.
        assertTrue(Utils.getIsIntervalOneDay("", now));
        assertFalse(Utils.getIsIntervalOneDay(String.valueOf(now - 3_600_000L), now));
        assertTrue(Utils.getIsIntervalOneDay(String.valueOf(now - 25 * 3_600_000L), now));
    }
}
