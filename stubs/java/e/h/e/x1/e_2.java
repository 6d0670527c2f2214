// Stand-in for the ironSource SDK, under the obfuscated name the app uses: IronSourceLoggerManager;
// a(tag, message, level) writes the message to the Android log (level 0 verbose, 1 info, 2 warning,
// 3 and up error).
package e.h.e.x1;

import android.util.Log;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    private e_2() {
    }

    public static e_2 c() {
        return INSTANCE;
    }

    public void a(d_2.a tag, String message, int level) {
        int priority = level <= 0 ? Log.VERBOSE : level == 1 ? Log.INFO : level == 2 ? Log.WARN : Log.ERROR;
        Log.println(priority, "IronSource", tag + ": " + message);
    }
}
