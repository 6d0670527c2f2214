/*
 * Robolectric test of FeedbackActivity. Once sent, the typed description is kept in the
 * pendingText and hasSent fields, which the test reads by reflection. The back image finishes the
 * screen.
 */
package quarato.securevpn.freevpn.presentation.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quarato.securevpn.freevpn.R;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendKeepsTheTypedTextAndBackCloses() throws Exception {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.TextDescription)).setText("servers are slow");
        a.findViewById(R.id.SendEmail).performClick();
        // the screen keeps what was sent in its own fields, as its code is written
        Field pending = FeedbackActivity.class.getDeclaredField("pendingText");
        // Lets reflection read the field whatever its declared access.
        pending.setAccessible(true);
        assertEquals("servers are slow", pending.get(a));
        Field sent = FeedbackActivity.class.getDeclaredField("hasSent");
        sent.setAccessible(true);
        assertEquals(true, sent.get(a));
        a.findViewById(R.id.imageViewBack).performClick();
        assertTrue(a.isFinishing());
    }
}
