// Stand-in for an unknown library under the obfuscated name u3.g_2: the app calls g_2.h(activity)
// first thing in the newer splash's onCreate and ignores the result, and nothing in the tree tells
// which library it is, so the stand-in does nothing.
package u3;

import android.app.Activity;

public class g_2 {
    private g_2() {
    }

    public static void h(Activity activity) {
    }
}
