/*
 * Lays out a horizontal row of ad images, one ATNativeImageView per URL, each padded by 5 dp and
 * given equal layout weight.
 */
package com.example.topon;

import android.content.Context;
import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeImageView;

import java.util.List;

public class MutiImageView extends LinearLayout {

    int padding;

    public MutiImageView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        padding = SelfRenderViewUtil.dip2px(context, 5.0F);
    }

    /**
     * Each call first removes the previous images, so the row always matches the latest list.
     */
    public void setImageList(List<String> link, int width, int height) {
        // 清空原来的图片加载控件
        removeAllViews();

        // An empty list skips the loop, so count is never zero when it divides.
        int count = link.size();
        for (String url : link) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            ATNativeImageView atNativeImageView = new ATNativeImageView(getContext());
            atNativeImageView.setImage(url);
            atNativeImageView.setPadding(padding, padding, padding, padding);
            // Default height is 600/1024 of one image's share of screen width, in integer steps
            // left to right, e.g. 1080 px wide and 3 images gives 648000/3/1024 = 210.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 600 * screenWidth / count / 1024);

            if (width > 0 && height > 0) {
                // 根据图片宽/高，计算对应比例之后的图片展示高度
                layoutParams.height = height * screenWidth / count / width;
            }
            layoutParams.weight = 1;
            addView(atNativeImageView, layoutParams);
        }
    }

}
