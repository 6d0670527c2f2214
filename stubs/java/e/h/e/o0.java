// Stand-in for the ironSource SDK, under the obfuscated name the app uses: MediationInitializer.
// The stand-in has no mediation server to ask: setting the init state (h), registering init
// listeners (a) and starting the mediation init (f) have no effect; the interstitial stand-in
// (e.f.b.d.e0.d_2) only needs the accepted app key in e.h.e.f0.
package e.h.e;

import android.app.Activity;

public class o0 {
    private static final o0 INSTANCE = new o0();

    private o0() {
    }

    public static o0 d() {
        return INSTANCE;
    }

    public void h(b state) {
    }

    public void a(Object listener) {
    }

    public void f(Activity activity, String appKey, Object userId) {
    }

    public enum b {
        INIT_FAILED
    }
}
