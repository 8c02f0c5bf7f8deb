package com.jalvimex.common.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class CommonDialog {

    /**
     * Puts the layout into the dialog at the given gravity, with the animation style when it is
     * not 0, and returns the layout's view; the caller shows the dialog.
     */
    public static View showBottomDialog(int layoutId, Context context, Dialog dialog, int animStyle, int gravity) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
        }
        return view;
    }
}
