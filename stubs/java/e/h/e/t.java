// Stand-in for the ironSource SDK, under the obfuscated name the app uses: the programmatic rewarded-video manager; e(activity,
// boolean) tells it the current activity and whether it is in the foreground. The app shows no
// rewarded video, so this has no effect.
package e.h.e;

import android.app.Activity;

public class t {
    public void e(Activity activity, boolean resumed) {
    }
}
