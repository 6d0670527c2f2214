// Stand-in for the ironSource SDK, under the obfuscated name the app uses: InterstitialListener,
// the events of the interstitial ad unit (set with e.f.b.d.e0.d_2.H0).
package e.h.e.z1;

import e.h.e.x1.c_2;

public interface h_2 {
    void onInterstitialAdReady();

    void onInterstitialAdLoadFailed(c_2 error);

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdShowFailed(c_2 error);

    void onInterstitialAdClicked();
}
