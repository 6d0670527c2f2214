// Stand-in for the Facebook Audience Network SDK: an interstitial test ad. loadAd with a non-empty
// placement id reports onAdLoaded, with an empty id onError; both posted to the main looper.
// isAdLoaded() is true from a successful load until the ad is shown. show() posts
// onInterstitialDisplayed, then (in a later message) onInterstitialDismissed, as if the user closed
// the ad at once; it returns false when no loaded ad is waiting.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        // The context is ignored here; the SDK uses it to load and show the ad.
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(final InterstitialLoadAdConfig config) {
        listener = config.listener;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (config.listener != null) {
                    config.listener.onError(InterstitialAd.this, new AdError(1002, "The placement id is empty"));
                }
                return;
            }
            loaded = true;
            if (config.listener != null) {
                config.listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        final InterstitialAdListener shownListener = listener;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (shownListener == null) {
                return;
            }
            shownListener.onInterstitialDisplayed(InterstitialAd.this);
            shownListener.onLoggingImpression(InterstitialAd.this);
            handler.post(() -> shownListener.onInterstitialDismissed(InterstitialAd.this));
        });
        return true;
    }

    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
