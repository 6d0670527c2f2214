/*
 * Robolectric tests of the two dialogs that MainActivity's bottom tabs open. SplitDialog comes
 * from the split tab, and its positive button hands off to DisconnectVPNActivity. RateDialog_new
 * comes from the setting tab and routes by star count. setUp stops any static VPN connection and
 * builds a resumed MainActivity; tab reads the selected tab back from the bottom bar.
 */
package quarato.securevpn.freevpn.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import de.blinkt.openvpn.DisconnectVPNActivity;
import de.blinkt.openvpn.core.OpenVPNService;
import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.common.utils.ConstantKt;
import quarato.securevpn.freevpn.common.widget.bottomnav.BottomNavBar;
import quarato.securevpn.freevpn.presentation.feedback.FeedbackActivity;
import quarato.securevpn.freevpn.presentation.main.MainActivity;

/** SplitDialog and RateDialog_new from the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        OpenVPNService.stopVpn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Runs work MainActivity posted during setup, so tests start from a settled screen.
        ShadowLooper.idleMainLooper();
    }

    private int tab() {
        return ((BottomNavBar) main.findViewById(R.id.main_bottom_nav)).getCurrentTabSelected();
    }

    @Test
    public void splitDialogsPositiveButtonStopsTheVpnAndGoesHome() throws IOException {
        // A two-line profile naming a remote address is enough for startVpn here, which reports
        // connected after one looper pass.
        File profile = new File(main.getCacheDir(), "split-test.ovpn");
        try (FileWriter writer = new FileWriter(profile)) {
            writer.write("client\nremote 10.1.2.3 1194\n");
        }
        OpenVPNService.startVpn(main, profile.getPath());
        ShadowLooper.idleMainLooper();
        assertTrue(OpenVPNService.isConnected());

        main.findViewById(R.id.tab_split).performClick();
        Dialog split = ShadowDialog.getLatestDialog();
        assertTrue(split instanceof SplitDialog && split.isShowing());
        split.findViewById(R.id.tvPositive).performClick();
        assertFalse(split.isShowing());
        // The positive button closes the dialog and starts DisconnectVPNActivity. Robolectric only
        // records that start, so the test builds the activity from the recorded intent itself,
        // with the main screen paused around it.
        Intent disconnect = shadowOf(main).getNextStartedActivity();
        assertEquals(DisconnectVPNActivity.class.getName(), disconnect.getComponent().getClassName());
        // the main screen is paused while DisconnectVPNActivity runs, as on a device
        controller.pause();
        Robolectric.buildActivity(DisconnectVPNActivity.class, disconnect).setup();
        // Resuming MainActivity lets it see the stopped VPN: the home tab is selected and the
        // state text reads DISCONNECTED.
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertFalse(OpenVPNService.isConnected());
        assertEquals(BottomNavBar.TAB_HOME, tab());
        assertEquals("DISCONNECTED", ((TextView) main.findViewById(R.id.home_vpn_state)).getText().toString());
    }

    @Test
    public void rateDialogSendsLowStarsToFeedbackAndHighStarsToTheStore() {
        main.findViewById(R.id.tab_setting).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog_new);
        // Submit with no star chosen keeps the dialog open.
        rate.findViewById(R.id.tv_submit).performClick();
        assertTrue(rate.isShowing());
        // Two stars route to FeedbackActivity and close the dialog. Four stars, below, open the
        // store listing and mark the app rated.
        rate.findViewById(R.id.star_2).performClick();
        rate.findViewById(R.id.tv_submit).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(rate.isShowing());

        main.onBackPressed();
        main.findViewById(R.id.tab_setting).performClick();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.star_4).performClick();
        rate.findViewById(R.id.tv_submit).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(ConstantKt.isRated(main));
    }
}
