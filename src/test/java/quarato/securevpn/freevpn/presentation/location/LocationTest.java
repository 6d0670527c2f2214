/*
 * Robolectric tests of LocationActivity, which looks up the device's address and place over HTTP
 * and shows them in a card, an error text or a no-internet dialog. The lookup data comes from
 * geo.json in the shared Servers fixture. The failing case points the freevpn.iplookup.url system
 * property elsewhere and restores it. Results are posted back to the main looper, so
 * waitUntilVisible polls it. A separate test counts Volley dispatcher threads to check that they
 * end when the screen is destroyed.
 */
package quarato.securevpn.freevpn.presentation.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import quarato.securevpn.freevpn.R;
import testsupport.Servers;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = Servers.shared();
    }

    private static String text(LocationActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls for up to 15000 ms, running queued main-looper work so posted responses reach the
     * views, and fails with "view never shown".
     */
    private static void waitUntilVisible(LocationActivity a, int id) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (a.findViewById(id).getVisibility() != View.VISIBLE) {
            if (System.currentTimeMillis() > deadline) fail("view never shown");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheAddressAndPlaceTheLookupAnswered() throws Exception {
        Files.write(new File(servers.data, "geo.json").toPath(), ("{\"127.0.0.1\": {\"country\": \"Testland\","
                + " \"countryCode\": \"TL\", \"regionName\": \"North\", \"city\": \"Testville\", \"zip\": \"12345\","
                + " \"lat\": 1.5, \"lon\": 2.5, \"timezone\": \"Etc/UTC\", \"isp\": \"Test ISP\"}}").getBytes());
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class).setup().get();
        waitUntilVisible(a, R.id.card_detail);
        assertEquals("127.0.0.1", text(a, R.id.location_ip));
        // Country joins name and code, giving "Testland (TL)", and coordinates join lat and lon,
        // giving "1.5, 2.5". The finding animation is hidden once the card shows.
        assertEquals("Testland (TL)", text(a, R.id.location_country));
        assertEquals("Testville", text(a, R.id.location_city));
        assertEquals("1.5, 2.5", text(a, R.id.location_coordinates));
        assertEquals("Test ISP", text(a, R.id.location_isp));
        assertEquals(View.GONE, a.findViewById(R.id.location_find_animation).getVisibility());
    }

    /**
     * Counts live CacheDispatcher and NetworkDispatcher threads across the whole JVM, so each test
     * compares against its own baseline.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof CacheDispatcher || t instanceof NetworkDispatcher).count();
    }

    @Test
    public void leavingTheScreenEndsItsLookupThreads() throws Exception {
        long before = volleyThreads();
        ActivityController<LocationActivity> screen = Robolectric.buildActivity(LocationActivity.class).setup();
        // Opening the screen starts a request queue with its own dispatcher threads.
        assertTrue(volleyThreads() > before);
        // After destroy, the count must fall back to the baseline within 15 seconds, polled every
        // 20 ms.
        screen.pause().stop().destroy();
        long deadline = System.currentTimeMillis() + 15000;
        while (volleyThreads() > before) {
            if (System.currentTimeMillis() > deadline) fail("lookup threads still running");
            Thread.sleep(20);
        }
    }

    @Test
    public void failedLookupShowsTheErrorAndNoCard() throws Exception {
        String url = System.getProperty("freevpn.iplookup.url");
        // The lookup address is read from this property; pointing it at port 1 on the loopback
        // makes the request fail.
        System.setProperty("freevpn.iplookup.url", "http://127.0.0.1:1/ip");
        try {
            LocationActivity a = Robolectric.buildActivity(LocationActivity.class).setup().get();
            waitUntilVisible(a, R.id.location_error);
            // The error text shows, starting "Location not found", and neither the card nor the
            // animation stays visible.
            assertTrue(text(a, R.id.location_error).startsWith("Location not found"));
            assertEquals(View.GONE, a.findViewById(R.id.card_detail).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.location_find_animation).getVisibility());
        } finally {
            System.setProperty("freevpn.iplookup.url", url);
        }
    }

    @Test
    public void offlineShowsTheDialogAndRefreshClosesItOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.card_detail).getVisibility());
        // Refresh while offline leaves the dialog up, and dismissing it brings it back after the
        // main looper runs. Refresh closes it only once a network is active again.
        dialog.findViewById(R.id.btnRefresh).performClick();
        assertTrue("stays while offline", dialog.isShowing());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue("comes back while offline", dialog.isShowing());
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.btnRefresh).performClick();
        assertFalse(dialog.isShowing());
    }
}
