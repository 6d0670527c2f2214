// Part of the stand-in for the Google Mobile Ads SDK: how a full-screen ad (interstitial or app
// open) shows. Posted to the main looper: shown and impression, then dismissed; a second show of the
// same ad fails. The callback is read when each step runs, as the caller may replace it meanwhile.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class FullScreenAds {
    private FullScreenAds() {
    }

    public static void show(final Supplier<FullScreenContentCallback> callbacks, final boolean again) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            FullScreenContentCallback callback = callbacks.get();
            if (callback == null) {
                return;
            }
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown"));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            handler.post(() -> {
                FullScreenContentCallback current = callbacks.get();
                if (current != null) {
                    current.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
