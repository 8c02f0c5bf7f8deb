/*
 * Checks device-level helpers: the OAID callback, the device-unable dialog, and how AppInfo
 * derives the values it returns from what was set. Each test reads back only state it set itself.
 */
package com.garnorel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.example.topon.DeviceInfoBean;
import com.example.topon.OaidUtils;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.jalvimex.base.AppInfo;
import com.jalvimex.base.bean.UserInfoBean;
import com.jalvimex.login.DialogUtils;
import com.jalvimex.utilslibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DeviceAndSettingsTest extends AppTestBase {

    @Test
    public void deviceOaidArrivesOnTheMainThread() {
        // One-element arrays let the lambda callback hand values back to the test.
        DeviceInfoBean[] bean = new DeviceInfoBean[1];
        boolean[] onMain = new boolean[1];
        OaidUtils.getDeviceOaid(RuntimeEnvironment.getApplication(), info -> {
            bean[0] = info;
            onMain[0] = Looper.myLooper() == Looper.getMainLooper();
        });
        assertTrue(runUntil(() -> bean[0] != null, 2000));
        // The callback must run on the main looper, whatever thread found the OAID.
        assertTrue(onMain[0]);
        assertEquals(DeviceIdentifier.getOAID(RuntimeEnvironment.getApplication()), bean[0].getOaid());
    }

    @Test
    public void deviceUnableDialogClosesEveryOpenActivity() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog belongs to the second activity only, yet its button must finish both.
        DialogUtils.INSTANCE.showDeviceUnable(second, "PIN protection is off");
        TextView desc = ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc);
        assertEquals("PIN protection is off", desc.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_iknow).performClick();
        assertTrue(first.isFinishing() && second.isFinishing());
    }

    @Test
    public void appInfoRules() {
        // Visitor login holds only while the user id is empty; setting an id turns it off.
        AppInfo.setVisitLogin(true);
        AppInfo.setUserId("");
        assertTrue(AppInfo.isVisitLogin());
        AppInfo.setUserId("user-1");
        assertEquals("user-1", AppInfo.getUserId());
        assertFalse(AppInfo.isVisitLogin());

        AppInfo.setToken("stored");
        // An empty argument falls back to the stored token, while a non-empty one wins.
        assertEquals("stored", AppInfo.getToken(""));
        assertEquals("given", AppInfo.getToken("given"));

        AppInfo.setUserInfo(new UserInfoBean("user-1", "Ann"));
        assertEquals(new UserInfoBean("user-1", "Ann"), AppInfo.getUserInfo());
        // Malformed JSON stored under user_info makes getUserInfo return null rather than throw.
        SPUtils.setInformain("user_info", "{not json");
        assertNull(AppInfo.getUserInfo());

        AppInfo.setTotalClearSize(100);
        // Sizes add up rather than replace: 100 then 50 gives 150.
        AppInfo.setTotalClearSize(50);
        assertEquals(150, AppInfo.getTotalClearSize());
    }
}
