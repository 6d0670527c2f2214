/*
 * Checks OfferActivity against BillingClient's test hooks. With nothing recorded, buying leaves
 * the app free and the screen open. With a recorded subscription, a fresh activity marks the app
 * premium, shows its premium dialog and then leaves. The After hook runs even when an assertion
 * fails, so a purchase recorded here never leaks into later tests.
 */
package quarato.securevpn.freevpn.presentation.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.common.utils.ConstantKt;
import quarato.securevpn.freevpn.presentation.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class OfferTest {

    /** The stand-in keeps recorded purchases for the whole run; other tests expect an unpaid store. */
    @After
    public void forgetRecordedPurchases() {
        BillingClient.clearPurchasesForTest();
    }

    /**
     * Unpaid first: buying ends without a purchase, the screen stays and the app stays free; close goes
     * to Main the first time, then finishes. Then a purchase recorded by the test makes the app premium.
     */
    @Test
    public void buyingEndsUnpaidAndARecordedPurchaseMakesTheAppPremium() {
        OfferActivity a = Robolectric.buildActivity(OfferActivity.class).setup().get();
        // Drains work posted during setup so that the buy click meets a ready screen.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.shimmer_view_container_offer).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());
        assertFalse(ConstantKt.getIsPremium(a));
        // No purchase was made, so no premium dialog was ever created.
        assertNull(a.getPremiumDialog());

        a.findViewById(R.id.privacy_policy_offer).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.imgClose).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.imgClose).performClick();
        assertTrue(a.isFinishing());

        // The purchase is recorded before a new activity is built, so its setup already finds the
        // subscription hubxvpnoffermonth.
        BillingClient.recordPurchaseForTest(BillingClient.SkuType.SUBS, "hubxvpnoffermonth");
        OfferActivity paid = Robolectric.buildActivity(OfferActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(ConstantKt.getIsPremium(paid));
        Dialog dialog = paid.getPremiumDialog();
        // getShownDialogs keeps dialogs that have since closed, which is why this holds although
        // the dialog is no longer showing once the looper is idle.
        assertTrue(ShadowDialog.getShownDialogs().contains(dialog));
        assertNotNull(dialog.findViewById(R.id.animationView));
        // the end of the premium_done animation closes the dialog and leaves the screen
        assertFalse(dialog.isShowing());
        assertTrue(paid.isFinishing());
    }
}
