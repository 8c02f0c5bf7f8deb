package com.example.topon;

import com.anythink.core.api.ATAdInfo;

/**
 * Hears of a full-screen ad once it is closed, with the second it started showing.
 */
public interface AdInfoListener {
    void onResult(ATAdInfo entity, long startTime);
}
