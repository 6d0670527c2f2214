/*
 * Robolectric tests of ConnectionReportActivity, which shows the server in Server.draft with the
 * last finished VPN session and offers a star rating. setUp stops any connection and sets the
 * draft server each test reads. Sessions are driven through OpenVPNService's static start and stop
 * before the screen is built. The ad test swaps SplashActivity's static native ad data and
 * restores it. The offline test removes the active network to bring up the no-internet dialog.
 */
package quarato.securevpn.freevpn.presentation.connectionreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.blinkt.openvpn.core.OpenVPNService;
import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.common.utils.AdInfo;
import quarato.securevpn.freevpn.common.utils.ConstantKt;
import quarato.securevpn.freevpn.common.utils.NativeAdsData;
import quarato.securevpn.freevpn.domain.model.Server;
import quarato.securevpn.freevpn.presentation.feedback.FeedbackActivity;
import quarato.securevpn.freevpn.presentation.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class ConnectionReportTest {

    @Before
    public void setUp() {
        OpenVPNService.stopVpn();
        // Country, address and state shown by the report; the two nulls are left unset.
        Server.Companion.setDraft(new Server("Japan", "10.0.0.7", "Tokyo", null, null));
    }

    private static String text(ConnectionReportActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A 3-second session through the VPN stand-in, then the report of Server.draft and that session. */
    @Test
    public void reportShowsTheFinishedSessionAndStarsRouteTheRating() throws Exception {
        File profile = File.createTempFile("report", ".ovpn");
        Files.write(profile.toPath(), "client\nremote 10.0.0.7 1194\n".getBytes());
        OpenVPNService.startVpn(RuntimeEnvironment.getApplication(), profile.getPath());
        // 3500 ms of simulated time give a report of "00:00:03": the time shows in whole seconds,
        // as hours, minutes and seconds.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        // Stopped before the screen opens, so the report reads a finished session.
        OpenVPNService.stopVpn();

        ConnectionReportActivity a = Robolectric.buildActivity(ConnectionReportActivity.class).setup().get();
        assertEquals("Japan", text(a, R.id.country_name));
        assertEquals("10.0.0.7", text(a, R.id.country_ip));
        assertEquals("Tokyo", text(a, R.id.country_state));
        assertEquals("00:00:03", text(a, R.id.connection_time));
        assertEquals("6.0 KB", text(a, R.id.data_used));
        // The stars are visible while the app is unrated.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_star).getVisibility());

        // Two stars open FeedbackActivity without marking the app rated. Five stars open the store
        // listing and mark it rated, which hides the stars on the next report.
        a.findViewById(R.id.star_2).performClick();
        Intent feedback = shadowOf(a).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertFalse(ConstantKt.isRated(a));

        a.findViewById(R.id.star_5).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), store.getDataString());
        assertTrue(ConstantKt.isRated(a));

        // a rated user no longer sees the stars
        ConnectionReportActivity again = Robolectric.buildActivity(ConnectionReportActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.ll_star).getVisibility());
    }

    /** Tall screens get the native ad the ads document names; without that document the screen still opens. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xxhdpi")
    public void tallScreenShowsTheConfiguredNativeAd() {
        // The native ad data is static and shared with other tests, so it is saved here and
        // restored in finally.
        NativeAdsData before = SplashActivity.Companion.getNativeAdsData();
        try {
            // Only the fourth slot is filled; on this tall qualifier the screen adds exactly one
            // view to frame_native.
            SplashActivity.Companion.setNativeAdsData(new NativeAdsData(null, null, null, new AdInfo(true, "four")));
            ConnectionReportActivity a = Robolectric.buildActivity(ConnectionReportActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals(1, ((ViewGroup) a.findViewById(R.id.frame_native)).getChildCount());

            // With no ad data at all the screen still builds and shows the server.
            SplashActivity.Companion.setNativeAdsData(null);
            ConnectionReportActivity b = Robolectric.buildActivity(ConnectionReportActivity.class).setup().get();
            assertEquals("Japan", text(b, R.id.country_name));
        } finally {
            SplashActivity.Companion.setNativeAdsData(before);
        }
    }

    @Test
    public void offlineShowsTheNoInternetDialogUntilOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the online state can be restored later.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ConnectionReportActivity a = Robolectric.buildActivity(ConnectionReportActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Offline, the dialog shows and the ads space is hidden. Refresh keeps the dialog up until
        // a network is active again.
        assertEquals(View.GONE, a.findViewById(R.id.textview_ads_space).getVisibility());
        dialog.findViewById(R.id.btnRefresh).performClick();
        assertTrue(dialog.isShowing());
        shadowOf(cm).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.btnRefresh).performClick();
        assertFalse(dialog.isShowing());
    }
}
