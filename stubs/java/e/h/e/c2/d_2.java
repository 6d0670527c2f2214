// Stand-in for the ironSource SDK, under the obfuscated name the app uses: ContextProvider, the
// current activity (a) and the application context (b); a() returns the application context when
// known, else the activity.
package e.h.e.c2;

import android.app.Activity;
import android.content.Context;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public Activity a;
    public Context b;

    private d_2() {
    }

    public static d_2 b() {
        return INSTANCE;
    }

    public Context a() {
        return b != null ? b : a;
    }
}
