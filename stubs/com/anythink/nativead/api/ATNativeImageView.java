// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No network: a solid grey stands for the image, the url is its content description. */
    public void setImage(String url) {
        setBackgroundColor(0xFF90A4AE);
        setContentDescription(url);
    }
}
