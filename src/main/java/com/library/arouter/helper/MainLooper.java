package com.library.arouter.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler.
 */
public class MainLooper extends Handler {

    /**
     * Bound to the main looper, so anything posted from any thread runs on the main thread.
     */
    private static final MainLooper INSTANCE = new MainLooper(Looper.getMainLooper());

    private MainLooper(Looper looper) {
        super(looper);
    }

    public static MainLooper getInstance() {
        return INSTANCE;
    }

    /**
     * Runs at once when already on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Runs synchronously here, so the caller sees its effects before this returns.
            runnable.run();
        } else {
            INSTANCE.post(runnable);
        }
    }
}
