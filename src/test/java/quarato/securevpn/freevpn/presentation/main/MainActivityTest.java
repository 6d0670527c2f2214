/*
 * Drives a Robolectric MainActivity through its bottom navigation, back key and exit bottom sheet.
 * Results are read from views, from the shadow's next started intent and from ShadowDialog's
 * latest dialog. setUp stops the VPN service first, so no state left by another test carries over
 * and the home screen can show DISCONNECTED. It then builds the activity and drains the main
 * looper, so that work posted during setup has run before each test.
 */
package quarato.securevpn.freevpn.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.blinkt.openvpn.core.OpenVPNService;
import home.MainFragment;
import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.common.utils.ConstantKt;
import quarato.securevpn.freevpn.common.widget.bottomnav.BottomNavBar;
import quarato.securevpn.freevpn.presentation.feedback.FeedbackActivity;
import quarato.securevpn.freevpn.presentation.offer.OfferActivity;

/** The main screen's tabs, back and the exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        OpenVPNService.stopVpn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private int tab() {
        return ((BottomNavBar) main.findViewById(R.id.main_bottom_nav)).getCurrentTabSelected();
    }

    /**
     * Pops the next started intent, so two calls in a row see two different starts. An explicit
     * intent yields its component's class name, an implicit one (such as the store link) yields
     * its data URI, and no start yields null.
     */
    private String next() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    @Test
    public void startsWithTheHomeTabAndThePremiumTabOpensTheOffer() {
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof MainFragment);
        assertEquals(BottomNavBar.TAB_HOME, tab());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        assertEquals("DISCONNECTED", ((TextView) main.findViewById(R.id.home_vpn_state)).getText().toString());

        View premium = main.findViewById(R.id.tab_premium);
        assertEquals(View.VISIBLE, premium.getVisibility());
        premium.performClick();
        assertEquals(OfferActivity.class.getName(), next());
        // Premium only starts the offer screen, so the selected tab stays home.
        assertEquals(BottomNavBar.TAB_HOME, tab());
    }

    @Test
    public void backOnAnotherTabGoesHomeAndOnHomeShowsTheExitSheet() {
        main.findViewById(R.id.tab_setting).performClick();
        assertEquals(BottomNavBar.TAB_Setting, tab());
        // Opening settings shows a dialog, which is dismissed here. The check after back compares
        // against it: the latest dialog is still this one, so back from a non-home tab opened no
        // new dialog.
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.dismiss();
        main.onBackPressed();
        assertEquals(BottomNavBar.TAB_HOME, tab());
        assertEquals(rate, ShadowDialog.getLatestDialog());

        // Back on the home tab is what opens the exit sheet, and its submit button finishes the
        // activity.
        main.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        sheet.findViewById(R.id.tv_submit_exit_app).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitSheetStarsLeadToFeedbackOrToTheStore() {
        // The stars split two ways. Two stars start FeedbackActivity, close the sheet and leave
        // the rated flag unset. Five stars open this package's store page and set the flag without
        // finishing.
        main.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.star_2).performClick();
        assertEquals(FeedbackActivity.class.getName(), next());
        assertFalse(sheet.isShowing());
        assertFalse(ConstantKt.isRated(main));

        main.onBackPressed();
        // The old reference is showing again, so the second back reuses the same sheet instance
        // instead of building a new one.
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.star_5).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), next());
        assertTrue(ConstantKt.isRated(main));
        assertFalse(main.isFinishing());
    }
}
