// Stand-in for the Google Mobile Ads SDK: an interstitial test ad. load() with a non-empty ad unit
// id reports a loaded ad, with an empty id a load error; both posted to the main looper. show()
// posts onAdShowedFullScreenContent, then (in a later message) onAdDismissedFullScreenContent, as
// if the user closed the ad at once; an ad shows once, a second show() reports
// onAdFailedToShowFullScreenContent.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    /**
     * Context and request are ignored here; the SDK sends the request to its ad server.
     */
    public static void load(Context context, final String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty"));
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    /**
     * Nothing is drawn here; the SDK displays the ad over the activity.
     */
    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        FullScreenAds.show(() -> fullScreenContentCallback, again);
    }
}
