// Stand-in for the MoPub SDK: an interstitial test ad. load() with a non-empty ad unit id reports
// onInterstitialLoaded, with an empty id onInterstitialFailed; both posted to the main looper.
// isReady() is true from a successful load until the ad is shown. show() posts
// onInterstitialShown, then (in a later message) onInterstitialDismissed, as if the user closed the
// ad at once; it returns false when no loaded ad is waiting.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** The test ads are not targeted: keywords have no effect. */
    public void setKeywords(String keywords) {
    }

    public void setUserDataKeywords(String userDataKeywords) {
    }

    public void load() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) {
                    listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onInterstitialLoaded(MoPubInterstitial.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Nothing is drawn here, unlike MoPub, which opens the ad over the activity given to the
     * constructor.
     */
    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialShown(MoPubInterstitial.this);
            }
            handler.post(() -> {
                if (listener != null) {
                    listener.onInterstitialDismissed(MoPubInterstitial.this);
                }
            });
        });
        return true;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        /**
         * Never called in this stub, as nothing is shown to tap; MoPub calls it when the user taps
         * the ad.
         */
        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
