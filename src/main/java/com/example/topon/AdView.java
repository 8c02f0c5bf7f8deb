/*
 * A view that adds nothing to ATNativeView; each of its three constructors passes its arguments
 * unchanged to the matching superclass constructor.
 */
package com.example.topon;

import android.content.Context;
import android.util.AttributeSet;

import com.anythink.nativead.api.ATNativeView;

public class AdView extends ATNativeView {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
