/*
 * Feeds SecurityActivity fake network state through Robolectric shadows and reads the texts it
 * shows. The Wi-Fi test puts a WifiInfo on the WifiManager and makes a connected TYPE_WIFI network
 * active. The mobile test makes a connected TYPE_MOBILE network active and gives it a downstream
 * bandwidth. All shadows are set before the activity is built, because the assertions read the
 * views right after setup without idling.
 */
package quarato.securevpn.freevpn.presentation.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import quarato.securevpn.freevpn.R;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void wifiNetworkShowsItsNameAndAddress() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("TestNet");
        // The SSID is set without quotes but shown with them, and the address is shown in dotted
        // IPv4 form.
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        // The signal strength is set but never asserted.
        shadowOf(info).setRssi(-50);
        // WifiInfo link speed is in Mbps; 72 comes out as "72MB/s", the number with a suffix.
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The active network is connected Wi-Fi, the case under test. The mobile test changes only
        // the type and adds capabilities.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));

        SecurityActivity a = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertEquals("\"TestNet\"", ((TextView) a.findViewById(R.id.wifi_ssid_text)).getText().toString());
        assertEquals("192.168.1.23", ((TextView) a.findViewById(R.id.ipv4_text)).getText().toString());
        assertEquals("72MB/s", ((TextView) a.findViewById(R.id.network_speed_text)).getText().toString());
        assertEquals("02:00:00:00:00:01", ((TextView) a.findViewById(R.id.mac_address_text)).getText().toString());
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void mobileNetworkShowsItsDownstreamSpeedInMegabits() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // The bandwidth is given in kbps: 50000 / 1000 = 50, shown as "50MB/s".
        shadowOf(capabilities).setLinkDownstreamBandwidthKbps(50000);
        // The capabilities are bound to the active network's handle, so lookups for that network
        // return them.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);

        SecurityActivity a = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertEquals("50MB/s", ((TextView) a.findViewById(R.id.network_speed_text)).getText().toString());
    }
}
