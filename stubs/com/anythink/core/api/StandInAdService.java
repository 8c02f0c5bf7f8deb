// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The stand-in's service side: fill switch, main-looper handler and placeholder views. */
public final class StandInAdService {
    /** Tests set false: loads made from then on fail with no fill. */
    public static volatile boolean fill = true;
    /** Set by ATSDK.init; loads made before it fail. */
    public static volatile boolean initialized;

    private StandInAdService() {
    }

    /** The error a load made now ends with, or null when it fills. */
    public static AdError loadError() {
        if (!initialized) return new AdError("2002", "ATSDK.init has not been called");
        return fill ? null : new AdError("4001", "No fill");
    }

    public static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** A solid box saying "Ad: format", with a button when buttonText isn't null. */
    public static FrameLayout placeholder(Context context, String format, int colour, String buttonText, View.OnClickListener onButton) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(colour);
        box.setClickable(true);
        TextView label = new TextView(context);
        label.setText("Ad: " + format);
        label.setTextColor(Color.WHITE);
        box.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        if (buttonText != null) {
            Button button = new Button(context);
            button.setAllCaps(false);
            button.setText(buttonText);
            button.setOnClickListener(onButton);
            box.addView(button, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return box;
    }

    /** Lays a placeholder over the activity; its "Close" removes it and runs onClose once. */
    public static void showOverScreen(Activity activity, String format, int colour, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] box = new View[1];
        box[0] = placeholder(activity, format, colour, "Close", v -> {
            if (box[0].getParent() == null) return;
            content.removeView(box[0]);
            onClose.run();
        });
        content.addView(box[0], new FrameLayout.LayoutParams(-1, -1));
    }
}
