// Stand-in for the ironSource SDK, under the obfuscated name the app uses: R8-merged static
// methods of IronSource and its helpers. z0() = loadInterstitial(), H0 = setInterstitialListener,
// r0() = isInterstitialReady(), L0() = showInterstitial(), Q0 = IntegrationHelper
// .validateIntegration, p = the invalid-credentials error, M0() = the Kotlin part of the init
// event's "ext1" field.
// The interstitial is a test ad. A load succeeds once init has accepted an app key
// (e.h.e.f0.c_2.a.m) and fails otherwise; the result goes to the listener set at delivery time,
// posted to the main looper. r0() is true from a successful load until the ad is shown. L0() posts
// onInterstitialAdOpened and onInterstitialAdShowSucceeded, then (in a later message)
// onInterstitialAdClosed, as if the user closed the ad at once; with no ad ready it posts
// onInterstitialAdShowFailed.
package e.f.b.d.e0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import e.h.e.f0;
import e.h.e.x1.c_2;
import e.h.e.z1.h_2;

public class d_2 {
    private static h_2 interstitialListener;
    private static boolean interstitialReady;

    private d_2() {
    }

    public static void z0() {
        final String appKey = f0.c_2.a.m;
        interstitialReady = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            h_2 listener = interstitialListener;
            if (appKey == null || appKey.isEmpty()) {
                if (listener != null) {
                    listener.onInterstitialAdLoadFailed(new c_2(510, "Load Fail - init() was not called with a valid appKey"));
                }
                return;
            }
            interstitialReady = true;
            if (listener != null) {
                listener.onInterstitialAdReady();
            }
        });
    }

    public static void H0(h_2 listener) {
        interstitialListener = listener;
    }

    public static boolean r0() {
        return interstitialReady;
    }

    public static void L0() {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            h_2 listener = interstitialListener;
            if (listener == null) {
                return;
            }
            if (!ready) {
                listener.onInterstitialAdShowFailed(new c_2(509, "Show Fail - no ads to show"));
                return;
            }
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            handler.post(() -> {
                h_2 current = interstitialListener;
                if (current != null) {
                    current.onInterstitialAdClosed();
                }
            });
        });
    }

    /** Checks what an integration can check here: that the SDK's classes are in place; logs the result. */
    public static void Q0(Activity activity) {
        Log.i("IronSource", "integration check: stand-in SDK, activity " + (activity != null ? activity.getClass().getName() : "null"));
    }

    public static c_2 p(String key, String value, String reason) {
        return new c_2(506, "Init Fail - " + key + " value " + value + " is not valid" + (reason != null && !reason.isEmpty() ? " - " + reason : ""));
    }

    /** ",kotlinVersion=X" for the Kotlin runtime on the class path, or "" without one. */
    public static String M0() {
        try {
            Object version = Class.forName("kotlin.KotlinVersion").getField("CURRENT").get(null);
            return ",kotlinVersion=" + version;
        } catch (ReflectiveOperationException | LinkageError e) {
            return "";
        }
    }
}
