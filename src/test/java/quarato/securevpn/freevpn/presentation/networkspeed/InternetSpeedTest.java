/*
 * Runs InternetSpeedActivity's speed test against the shared local server and checks the ping,
 * download and upload texts and the gauge rotation. It also checks that an unreachable endpoint
 * reports failure, and checks the speed-to-angle mapping. The measurement runs off the main
 * thread, so waitFor polls a condition while draining the main looper, which lets posted results
 * reach the views. waitFor fails the test after 30 seconds.
 */
package quarato.securevpn.freevpn.presentation.networkspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import quarato.securevpn.freevpn.R;
import testsupport.Servers;

@RunWith(RobolectricTestRunner.class)
public class InternetSpeedTest {

    @Before
    public void setUp() throws Exception {
        // Starts the shared server once per run; this also sets freevpn.speedtest.url, which the
        // failure test swaps and then restores.
        Servers.shared();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            // Idling before each sleep applies results posted to the main thread; without it the
            // views would never change and every wait would time out.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The number in a "Label: 12.34 unit" text; fails when there is none. */
    private static double number(CharSequence text) {
        // The number must sit between ": " and a space, so "Ping: 12.5 ms" gives 12.5 and "Ping:
        // 12 ms" gives 12. A text with no such number fails the test instead of returning a
        // default.
        Matcher m = Pattern.compile(": ([0-9]+(\\.[0-9]+)?) ").matcher(text);
        assertTrue("no number in " + text, m.find());
        return Double.parseDouble(m.group(1));
    }

    @Test
    public void startMeasuresPingDownloadAndUpload() throws Exception {
        InternetSpeedActivity a = Robolectric.buildActivity(InternetSpeedActivity.class).setup().get();
        a.getProgressBar().setRotation(7f); // not an angle the gauge turns to: shows that it was turned
        a.getStartButton().performClick();
        // Upload is the last value the test fills in, so the wait ends when its text differs from
        // the one read right after the click.
        String before = a.getUploadText().getText().toString();
        waitFor(() -> !a.getUploadText().getText().toString().equals(before));
        assertTrue(number(a.getPingText().getText()) >= 0);
        assertTrue(number(a.getDownloadText().getText()) > 0);
        double upload = number(a.getUploadText().getText());
        assertTrue(upload > 0);
        // the gauge is turned by the last value shown (loopback speeds may lie above its band: 240)
        assertEquals(InternetSpeedActivity.Companion.speedToGaugeAngle(upload), a.getProgressBar().getRotation(), 0f);
    }

    @Test
    public void endpointDownSaysTheTestFailed() throws Exception {
        String url = System.getProperty("freevpn.speedtest.url");
        // Nothing normally listens on port 1 of loopback, so the connection fails. The old value
        // is put back in finally because Servers set it for the whole run.
        System.setProperty("freevpn.speedtest.url", "http://127.0.0.1:1/");
        try {
            InternetSpeedActivity a = Robolectric.buildActivity(InternetSpeedActivity.class).setup().get();
            a.getStartButton().performClick();
            String failed = a.getString(R.string.speed_test_failed);
            waitFor(() -> a.getStartButton().getText().toString().equals(failed));
        } finally {
            System.setProperty("freevpn.speedtest.url", url);
        }
    }

    @Test
    public void gaugeAngleAtTheBandEdges() {
        InternetSpeedActivity.Companion g = InternetSpeedActivity.Companion;
        assertEquals(0, g.speedToGaugeAngle(0.0));
        assertEquals(30, g.speedToGaugeAngle(1.0));
        assertEquals(90, g.speedToGaugeAngle(10.0));
        assertEquals(150, g.speedToGaugeAngle(30.0));
        assertEquals(180, g.speedToGaugeAngle(50.0));
        // Speeds of 100 and above are all held at 240, the top of the band.
        assertEquals(240, g.speedToGaugeAngle(100.0));
        assertEquals(240, g.speedToGaugeAngle(100.5));
    }
}
