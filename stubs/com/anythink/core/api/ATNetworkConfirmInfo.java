// Stand-in for the TopOn (AnyThink) ad SDK, which is not served here.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
