/*
 * Robolectric tests of Exit_Activity's rating stars and its exit and stay buttons. A rating of 2
 * opens the feedback screen and leaves the app unrated. A rating of 4 opens the store page and
 * stores "rates" in the "ps" preferences. Later exit screens read that flag to hide the stars.
 * Both buttons finish the screen.
 */
package quarato.securevpn.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    private static Exit_Activity open() {
        return Robolectric.buildActivity(Exit_Activity.class).setup().get();
    }

    @Test
    public void starsChooseFeedbackOrStore() {
        Exit_Activity low = open();
        // Setting the rating in code fires the rating handling without any touch.
        low.rateStat.setRating(2f);
        assertEquals(ContactUsActivity.class.getName(),
                shadowOf(low).getNextStartedActivity().getComponent().getClassName());
        assertFalse(low.getSharedPreferences("ps", 0).getBoolean("rates", false));

        Exit_Activity high = open();
        high.rateStat.setRating(4f);
        Intent store = shadowOf(high).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=quarato.securevpn.freevpn", store.getDataString());
        // The preference persists across activity instances, which the next check relies on.
        assertTrue(high.getSharedPreferences("ps", 0).getBoolean("rates", false));
        // Once rated, the next exit screen no longer offers the stars.
        assertEquals(View.GONE, open().rateStat.getVisibility());
    }

    @Test
    public void exitLeavesAndStayReturns() {
        Exit_Activity exit = open();
        exit.findViewById(R.id.exit_yes).performClick();
        assertTrue(exit.isFinishing());
        Exit_Activity stay = open();
        stay.findViewById(R.id.exit_no).performClick();
        // Staying also finishes the exit screen, returning to whatever screen lies beneath it.
        assertTrue(stay.isFinishing());
    }
}
