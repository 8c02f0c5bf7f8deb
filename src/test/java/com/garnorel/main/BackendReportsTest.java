/*
 * Calls view models and the login API directly and reads the raw request each sends to
 * BackendServer: the authorization header, the body and the path. The last test covers two ways a
 * call can fail: a failed status from the backend, and no backend at all.
 */
package com.garnorel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.anythink.core.api.ATAdInfo;
import com.garnorel.main.viewmodel.TabViewModel;
import com.jalvimex.base.AppInfo;
import com.jalvimex.login.api.LoginClient;
import com.jalvimex.login.viewmodel.SplashViewModel;
import com.jalvimex.network.BaseObserver;
import com.jalvimex.network.RxSchedulers;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import backend.BackendServer;

public class BackendReportsTest extends AppTestBase {

    @Test
    public void deviceAndAdReportsArriveWithTheirFieldsAndToken() throws Exception {
        // Token and OAID are set first because both requests read them from AppInfo: the token
        // goes into the authorization header and the OAID into the ad report.
        AppInfo.setToken("token-1");
        AppInfo.setOaid("oaid-1");
        MutableLiveData<String> device = new SplashViewModel().reportDevice(new JSONObject().put("oaid", "oaid-1"));
        BackendServer.Received received = backend.take("test.postDevice", 5000);
        assertEquals("token-1", received.authorization);
        assertEquals("oaid-1", new JSONObject(received.body).getString("oaid"));
        // Success posts an empty string to the LiveData, so that is the value awaited.
        assertTrue(runUntil(() -> "".equals(device.getValue()), 2000));

        new TabViewModel().reportAd(new ATAdInfo("Native", 66, "p-1", 12.0), "user-1", 1234L);
        received = backend.take("test.userAdUserLog", 5000);
        assertEquals("token-1", received.authorization);
        JSONObject report = new JSONObject(received.body);
        // ad_platform is not passed in; it follows from the firm id 66 in the ATAdInfo.
        assertEquals("TopOn Adx", report.getString("ad_platform"));
        assertEquals("user-1", report.getString("user_id"));
        // add_time is the 1234 given to reportAd, sent unchanged.
        assertEquals(1234L, report.getLong("add_time"));
        assertEquals("oaid-1", report.getString("oaid"));
        assertEquals(66, report.getInt("ad_firmid"));
        assertEquals("p-1", report.getString("ad_placementid"));
    }

    @Test
    public void loginSendsThePasswordInTheBodyNotTheUrl() throws Exception {
        // onErrorComplete turns any error response into completion, so blockingSubscribe returns
        // and only the request is checked.
        LoginClient.INSTANCE.getApi().login("86", "1", "user-1", "secret-1").onErrorComplete().blockingSubscribe();
        BackendServer.Received received = backend.take("api.example/app/common/user/login", 5000);
        assertFalse(received.path.contains("secret-1"));
        assertEquals("password=secret-1", received.body);
    }

    @Test
    public void failedStatusAndTransportErrorReachOnFailure() throws Exception {
        String[] failure = new String[2];
        // The last argument names a route the backend doesn't know, which it answers with a failed
        // status carrying code "0" and the message "unknown route".
        LoginClient.INSTANCE.getApi().getAgrmment("6", "0", "6", "test.nothing")
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        failure[0] = "success";
                    }

                    @Override
                    public void onFailure(Throwable e, String code, String errorMsg) {
                        failure[0] = code;
                        failure[1] = errorMsg;
                    }
                });
        assertTrue(runUntil(() -> failure[0] != null, 5000));
        assertEquals("0", failure[0]);
        assertEquals("unknown route", failure[1]);

        // With the backend down the report fails in transport, and data stays null because a
        // failure posts nothing to it.
        backend.shutdown();
        try {
            MutableLiveData<String> data = new TabViewModel().reportAd(new ATAdInfo("Banner", 22, "p", 1.0), "u", 1L);
            runUntil(() -> false, 1500);
            assertNull(data.getValue());
        } finally {
            // Restarted in finally and stored in the static field, so later tests find a running
            // backend even when an assertion above fails.
            backend = BackendServer.start();
        }
    }
}
