/*
 * Robolectric tests of the home tab of MainActivity: it shows connection state broadcasts,
 * connects and disconnects the drafted server, and opens the tool screens. setUp stops any VPN
 * session and clears the draft server before building the activity. Both are static and would
 * otherwise carry over between tests. text reads a TextView's text by id. next consumes the next
 * started activity and returns its class name, or null when nothing was started.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import de.blinkt.openvpn.core.OpenVPNService;
import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.domain.model.Server;
import quarato.securevpn.freevpn.presentation.connectionreport.ConnectionReportActivity;
import quarato.securevpn.freevpn.presentation.location.LocationActivity;
import quarato.securevpn.freevpn.presentation.main.MainActivity;
import quarato.securevpn.freevpn.presentation.networkspeed.InternetSpeedActivity;
import quarato.securevpn.freevpn.presentation.security.SecurityActivity;

/** The home tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // Without this, a session left connected by another test would make the connect button
        // disconnect instead.
        OpenVPNService.stopVpn();
        Server.Companion.setDraft(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during activity setup before any test interacts with the screen.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String next() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Returning null instead of dereferencing lets a check fail on a plain mismatch.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aConnectionStateBroadcastShowsOnTheHomeTab() {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(main);
        // The broadcast is local, so it must go through LocalBroadcastManager for the home tab to
        // receive it.
        broadcasts.sendBroadcast(new Intent("connectionState").putExtra("state", "CONNECTING"));
        ShadowLooper.idleMainLooper();
        assertEquals("CONNECTING", text(R.id.home_vpn_state));
        // While connecting, the connect button already offers to disconnect.
        assertEquals(main.getString(R.string.home_disconnect), text(R.id.home_connect));
        // a tick carries no state and leaves it as it is
        broadcasts.sendBroadcast(new Intent("connectionState").putExtra("duration", "00:00:01"));
        ShadowLooper.idleMainLooper();
        assertEquals("CONNECTING", text(R.id.home_vpn_state));
    }

    @Test
    public void connectsTheChosenServerAndReportsWhenTheSessionEnds() {
        // nothing chosen yet: connect opens the server list
        main.findViewById(R.id.home_connect).performClick();
        ShadowLooper.idleMainLooper();
        // Opening the server list shows server_list inside the same activity.
        assertNotNull(main.findViewById(R.id.server_list));

        // The draft's profile text names the same address in its remote line that remoteHost must
        // report afterwards.
        Server.Companion.setDraft(new Server("Testland", "10.9.8.7", "North", "", "client\nremote 10.9.8.7 1194\n"));
        main.findViewById(R.id.home_connect).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(OpenVPNService.isConnected());
        assertEquals("10.9.8.7", OpenVPNService.remoteHost());
        assertEquals("CONNECTED", text(R.id.home_vpn_state));

        // A click while connected ends the session, and the report screen opens once it has ended.
        main.findViewById(R.id.home_connect).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("DISCONNECTED", text(R.id.home_vpn_state));
        assertEquals(ConnectionReportActivity.class.getName(), next());
    }

    @Test
    public void theToolButtonsOpenTheirScreens() {
        int[] buttons = {R.id.home_location, R.id.home_security, R.id.home_speed_test};
        Class<?>[] screens = {LocationActivity.class, SecurityActivity.class, InternetSpeedActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // next consumes each started intent, so every check sees only the screen its own
            // button opened.
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next());
        }
    }
}
