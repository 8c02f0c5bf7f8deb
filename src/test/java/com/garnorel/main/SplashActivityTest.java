package com.garnorel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jalvimex.login.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTestBase {

    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void freshInstallStartsFromLauncherWithPrivacyDialog() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), name);

        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertTrue(runUntil(() -> showingDialog() != null, 2000));
        Dialog dialog = showingDialog();
        assertNotNull(dialog.findViewById(R.id.privacy_protocol_button));
        String info = ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString();
        assertTrue(info.contains("《隐私政策》") && info.contains("《用户协议》"));
    }
}
