/*
 * Robolectric test of the offer countdown. A freshly built OfferActivity shows the app's day-long
 * countdown, and a separate two-second OfferCountDownTimer is then run to its end to trigger the
 * end handling. Looper time is advanced virtually, so the timers fire without real waiting. The
 * end sets the offer-end flag and finishes the screen that was built earlier.
 */
package offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.common.utils.ConstantKt;
import quarato.securevpn.freevpn.presentation.offer.OfferActivity;

@RunWith(RobolectricTestRunner.class)
public class OfferCountdownTest {

    /**
     * The day-long countdown the app starts broadcasts its ticks to the offer screen; a countdown that
     * reaches its end records the offer's end and closes the screen.
     */
    @Test
    public void countdownTicksToTheOfferScreenAndRecordsTheEnd() {
        Context app = RuntimeEnvironment.getApplication();
        OfferActivity screen = Robolectric.buildActivity(OfferActivity.class).setup().get();
        // After 1.5 s of looper time, the display has ticked just below a full day, into 23:59:50
        // through 23:59:59.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        String shown = ((TextView) screen.findViewById(R.id.offer_timer_text)).getText().toString();
        assertTrue(shown, shown.matches("23:59:5[0-9]"));
        // The flag is still unset while the first countdown runs.
        assertFalse(ConstantKt.getOfferEnd(app));

        OfferCountdown model = new OfferCountdown();
        // A 2000 ms countdown; 2.5 s of looper time carries it past its end.
        new OfferCountDownTimer(model, 2000, 0).start();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(0, model.getMillisLeft());
        assertTrue(ConstantKt.getOfferEnd(app));
        assertTrue(screen.isFinishing());
    }
}
