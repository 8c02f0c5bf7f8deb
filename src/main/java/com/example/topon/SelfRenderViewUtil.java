package com.example.topon;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.garnorel.main.R;

import java.util.ArrayList;
import java.util.List;

public class SelfRenderViewUtil {

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fills the self-render template (main_activity_native's native_selfrender_view) from the
     * material and tells the prepare info its click views and its close view.
     */
    public static void bindSelfRenderView(Context context, ATNativeMaterial material, View selfRenderView, ATNativePrepareInfo info) {
        if (material == null || selfRenderView == null) {
            return;
        }
        TextView titleView = selfRenderView.findViewById(R.id.native_title);
        TextView descView = selfRenderView.findViewById(R.id.native_desc);
        ATNativeImageView imageView = selfRenderView.findViewById(R.id.native_image);
        FrameLayout imageListView = selfRenderView.findViewById(R.id.native_image_list);
        TextView ctaView = selfRenderView.findViewById(R.id.native_cta);
        View closeView = selfRenderView.findViewById(R.id.native_close);
        List<View> clickViews = new ArrayList<>();

        titleView.setText(material.getTitle());
        descView.setText(material.getDescriptionText());
        ctaView.setText(material.getCallToActionText());
        clickViews.add(titleView);
        clickViews.add(descView);
        clickViews.add(ctaView);

        // Several images go side by side in a MutiImageView; otherwise the main image shows.
        List<String> images = material.getImageUrlList();
        imageListView.removeAllViews();
        if (images != null && images.size() > 1) {
            MutiImageView mutiImageView = new MutiImageView(context);
            mutiImageView.setImageList(images, 0, 0);
            imageListView.addView(mutiImageView, new FrameLayout.LayoutParams(-1, -2));
            imageListView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            clickViews.add(imageListView);
        } else {
            imageView.setImage(material.getMainImageUrl());
            imageView.setVisibility(View.VISIBLE);
            imageListView.setVisibility(View.GONE);
            clickViews.add(imageView);
        }
        closeView.setVisibility(View.VISIBLE);

        if (info != null) {
            info.setClickViewList(clickViews);
            info.setCloseView(closeView);
        }
    }
}
