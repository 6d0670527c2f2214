// Stand-in for the AdColony SDK, under the obfuscated name the app uses: AdColony. e = configure
// (activity, app id, zone ids...), g = requestInterstitial(zone id, listener, options). A request
// for a non-empty zone id is filled with a test interstitial (onRequestFilled), one for an empty
// zone id is not filled (onRequestNotFilled); both posted to the main looper, never inside g().
package e.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class b {
    private b() {
    }

    public static boolean e(Activity activity, String appId, String... zoneIds) {
        return activity != null && appId != null && !appId.isEmpty();
    }

    public static boolean g(final String zoneId, final l_2 listener, c_2 options) {
        if (listener == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.onRequestNotFilled(new m_2());
            } else {
                listener.onRequestFilled(new k_2(listener));
            }
        });
        return true;
    }
}
