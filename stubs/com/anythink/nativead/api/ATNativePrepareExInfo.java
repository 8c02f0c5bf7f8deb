// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
