// Stand-in for the Facebook Audience Network SDK: the stand-in's ads are made in-process, so there
// is nothing to initialise and the SDK always counts as initialised.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        // Always true, unlike the real SDK.
        return true;
    }
}
