/*
 * Robolectric tests of ContactUsActivity. One test checks that a sent form reaches the shared
 * local backend, which writes each request as a line to feedback.log. The other checks that the
 * back control closes the screen. The send test does real network I/O off the main thread. It
 * therefore polls in wall-clock time, draining the looper until the screen finishes, and then
 * reads the log line back.
 */
package quarato.securevpn.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Build;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import testsupport.Servers;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void feedbackArrivesAtBackendWithItsFields() throws Exception {
        File log = new File(Servers.shared().data, "feedback.log");
        ContactUsActivity a = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // nanoTime makes the title unique, so this run's line can be told apart from earlier runs'
        // lines in the same log.
        String title = "Slow server " + System.nanoTime();
        ((EditText) a.findViewById(R.id.contact_title)).setText(title);
        ((EditText) a.findViewById(R.id.contact_description)).setText("Japan drops after a minute");
        a.findViewById(R.id.contact_send).performClick();

        // The reply arrives on another thread. The loop drains the looper and sleeps until the
        // screen finishes, and fails after 20 s.
        long end = System.currentTimeMillis() + 20000;
        while (!a.isFinishing()) {
            if (System.currentTimeMillis() > end) fail("no reply");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(a.getString(R.string.contact_sent), ShadowToast.getTextOfLatestToast());
        String line = null;
        // The last line containing the title is kept.
        for (String l : Files.readAllLines(log.toPath())) if (l.contains(title)) line = l;
        // Fields are checked as JSON substrings. The device name and Android version must match
        // Build values as they are under Robolectric.
        assertTrue(line.contains("\"app_name\":\"Secure VPN\""));
        assertTrue(line.contains("\"package_name\":\"quarato.securevpn.freevpn\""));
        assertTrue(line.contains("\"description\":\"Japan drops after a minute\""));
        assertTrue(line.contains("\"device_name\":\"" + Build.MODEL + "\""));
        assertTrue(line.contains("\"android_version\":\"" + Build.VERSION.RELEASE + "\""));
        assertTrue(line.contains("\"version\":\"1.0\""));
    }

    @Test
    public void backControlLeaves() {
        ContactUsActivity a = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.contact_back).performClick();
        assertTrue(a.isFinishing());
    }
}
