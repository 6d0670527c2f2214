// Stand-in for the Facebook Audience Network SDK: loading of a native test ad. loadAd with a
// non-empty placement id reports onAdLoaded, with an empty id onError; both posted to the main
// looper. A loaded ad's text is read by NativeAdView.render.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private boolean loaded;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(final NativeLoadAdConfig config) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (config.listener != null) {
                    config.listener.onError(NativeAdBase.this, new AdError(1002, "The placement id is empty"));
                }
                return;
            }
            loaded = true;
            if (config.listener != null) {
                config.listener.onAdLoaded(NativeAdBase.this);
            }
        });
    }

    boolean isLoaded() {
        return loaded;
    }

    /**
     * Fixed text, unlike the SDK, where the loaded ad's assets supply the headline, body and call
     * to action.
     */
    String headline() {
        return "Test ad";
    }

    String body() {
        return "A plain test ad from the ads stand-in.";
    }

    String callToAction() {
        return "Open";
    }

    public class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
