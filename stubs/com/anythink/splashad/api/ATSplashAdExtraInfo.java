// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    ATSplashAdExtraInfo() {
    }
}
