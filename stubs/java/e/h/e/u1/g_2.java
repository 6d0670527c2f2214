// Stand-in for the ironSource SDK, under the obfuscated name the app uses: the events manager.
// k(event) writes the event to the Android log; nothing is sent anywhere.
package e.h.e.u1;

import android.util.Log;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    private g_2() {
    }

    public static g_2 C() {
        return INSTANCE;
    }

    public void k(e.h.c.b event) {
        Log.v("IronSource", "event " + event.a + ": " + event.b);
    }
}
