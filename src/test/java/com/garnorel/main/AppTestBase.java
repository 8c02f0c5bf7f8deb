package com.garnorel.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anythink.core.api.StandInAdService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;

/**
 * Runs the app under Robolectric beside the backend stand-in, and resets ARouter's static state
 * after each test, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * This is static, so one backend serves every test class in the process. It is replaced only
     * when a test shuts it down.
     */
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once. Later test classes reuse it.
        if (backend == null) backend = BackendServer.start();
    }

    @Before
    public void forgetEarlierRequests() throws InterruptedException {
        // Drains requests left from earlier tests, so each take sees only this test's traffic.
        for (String route : new String[]{"test.xieyi", "test.postDevice", "test.userAdUserLog", "version", "apk"}) {
            while (backend.take(route, 0) != null) ;
        }
    }

    @After
    public void reset() throws Exception {
        // Restores ad fill, since some tests turn it off.
        StandInAdService.fill = true;
        // ARouter keeps its init flags in statics on both classes. Clearing them lets the next
        // test's application init ARouter again.
        for (String name : new String[]{"launcher.ARouter", "launcher._ARouter"}) {
            Field hasInit = Class.forName("com.alibaba.android.arouter." + name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        // Warehouse holds the loaded routes. Clearing it keeps the next test from seeing routes
        // bound to the previous application.
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /** Lets the main looper and the background threads run until the condition holds. */
    protected static boolean runUntil(BooleanSupplier condition, long millis) {
        // Each step advances looper time by 20 ms and sleeps 5 ms of real time so other threads
        // can post back. For example, 100 ms is 5 steps.
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as not met.
                return false;
            }
        }
        // One last check once the time is used up.
        return condition.getAsBoolean();
    }

    /** The next report that the backend received on the route, as JSON. */
    protected static JSONObject report(String route) throws Exception {
        BackendServer.Received received = backend.take(route, 5000);
        assertNotNull("no " + route + " request", received);
        return new JSONObject(received.body);
    }

    /** The first view at or below root that matches. */
    protected static View find(View root, Predicate<View> matches) {
        if (matches.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), matches);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view below root that shows the text, such as an ad's Close button. */
    protected static View withText(View root, String text) {
        return find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    /** Navigates to the path with the extra, as the app does, and starts the screen. */
    protected static Activity open(String path, String key, String value) {
        ARouter.getInstance().build(path).withString(key, value).navigation();
        return launchStarted();
    }

    /** Starts the activity that the app asked for last, as the system would. */
    protected static Activity launchStarted() {
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
    }

    /** Creates, starts and resumes the activity that the intent names. */
    protected static ActivityController<? extends Activity> start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
