// Stand-in for the ironSource SDK, under the obfuscated name the app uses: IronSourceObject, the
// SDK's state, read and written directly by the app's inlined IronSource.init(activity, appKey)
// (quarato.securevpn.freevpn.SplashActivity). Field and method names are the ones the app uses.
// m holds the accepted app key: the interstitial stand-in (e.f.b.d.e0.d_2) loads only once it is
// set.
package e.h.e;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import e.h.e.x1.e_2;

public class f0 {
    /** Holder of the process-wide instance. */
    public static class c_2 {
        public static final f0 a = new f0();
    }

    /** True until the first init runs. */
    public AtomicBoolean p_2 = new AtomicBoolean(true);
    public Object I;
    /** The ad units the app initialised. */
    public final Set<c0> v = Collections.synchronizedSet(new LinkedHashSet<c0>());
    public boolean z;
    public boolean A;
    public final e_2 g = e_2.c();
    /** The accepted app key; null until init accepts one. */
    public String m;
    public final Listeners h = new Listeners();
    /** Whether the init event is still to be sent. */
    public boolean x = true;
    /** Session depth. */
    public int y;
    /** The interstitial manager, made by d(). */
    public y d;
    public Object T;
    public Object n;
    public Activity t;
    public Boolean u;
    public boolean K;
    public boolean L;
    public e.h.e.s1.c.f_2 H;
    public y0 F;
    public boolean J;
    public t E;
    /** The rewarded-video manager, made by d(). */
    public j1 c;

    private f0() {
    }

    /** The user id: the device's ANDROID_ID, or "" when it has none. */
    public String h(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** Sets the user id: the stand-in sends no user data, so it has no effect. */
    public void x(String userId, boolean fromPublisher) {
    }

    /** True when the app key's length is within [min, max]. */
    public boolean C(String appKey, int min, int max) {
        return appKey != null && appKey.length() >= min && appKey.length() <= max;
    }

    /** Makes the ad unit managers. */
    public synchronized void d() {
        if (d == null) {
            d = new y();
        }
        if (c == null) {
            c = new j1();
        }
    }

    /** Records the activity the SDK was started from. */
    public synchronized void u(Activity activity) {
        this.t = activity;
    }

    /** Prepares a new session: the stand-in keeps no per-session state besides y. */
    public void r() {
    }

    /** The listeners wrapper: logs the availability changes of the rewarded video and offerwall units. */
    public static class Listeners {
        public void n(boolean available, Object placement) {
            Log.i("IronSource", "rewarded video available: " + available);
        }

        public void e(boolean available, e.h.e.x1.c_2 error) {
            Log.i("IronSource", "offerwall available: " + available + (error != null ? " (" + error + ")" : ""));
        }
    }
}
