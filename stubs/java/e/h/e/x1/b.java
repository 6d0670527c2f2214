// Stand-in for the ironSource SDK, under the obfuscated name the app uses: IronLog; e(String) logs
// a verbose line under the constant's name.
package e.h.e.x1;

import android.util.Log;

public enum b {
    INTERNAL;

    public void e(String message) {
        Log.v("IronSource", name() + ": " + message);
    }
}
