// Stand-in for the ironSource SDK, under the obfuscated name the app uses: the rewarded-video manager; w(activity,
// boolean) tells it the current activity and whether it is in the foreground. The app shows no
// rewarded video, so this has no effect.
package e.h.e;

import android.app.Activity;

public class j1 {
    public void w(Activity activity, boolean resumed) {
    }
}
