// Stand-in for the Google Mobile Ads SDK: load events of a native AdLoader; callers override what
// they need.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
