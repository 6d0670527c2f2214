// Stand-in for the AdColony SDK, under the obfuscated name the app uses: AdColonyInterstitial, a
// filled test interstitial. d() = show(): posts onOpened, then (in a later message) onClosed to the
// request's listener, as if the user closed the ad at once; an ad shows once (d() returns false
// afterwards).
package e.a.a;

import android.os.Handler;
import android.os.Looper;

public class k_2 {
    private final l_2 listener;
    private boolean shown;

    k_2(l_2 listener) {
        this.listener = listener;
    }

    public boolean d() {
        if (shown) {
            return false;
        }
        shown = true;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            listener.onOpened(k_2.this);
            handler.post(() -> listener.onClosed(k_2.this));
        });
        return true;
    }
}
