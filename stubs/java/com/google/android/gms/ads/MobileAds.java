// Stand-in for the Google Mobile Ads SDK: initialisation has nothing to set up, since the stand-in's
// ads are made in-process (see AdLoader, InterstitialAd, AppOpenAd).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing, unlike the SDK, which sets itself up.
     */
    public static void initialize(Context context) {
    }
}
