/*
 * Robolectric test that premium comes only from a recorded purchase. PremiumActivity's start
 * button shows the monthly price from AppSettings. Without a purchase, clicking it keeps the
 * screen open and the account free. After the monthly key is recorded in the test billing
 * processor, a click finishes the screen, opens StartActivity and sets the premium flag.
 * MyAccoutActivity's connectiontype label then reads Premium.
 */
package quarato.securevpn.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import m.a.a.AppSettings;
import quarato.securevpn.freevpn.common.utils.ConstantKt;

@RunWith(RobolectricTestRunner.class)
public class PremiumAccountTest {

    private static String plan() {
        // A fresh activity is built on every call, so the label reflects the flag at that moment.
        MyAccoutActivity account = Robolectric.buildActivity(MyAccoutActivity.class).setup().get();
        return ((TextView) account.findViewById(R.id.connectiontype)).getText().toString();
    }

    @Test
    public void subscribingStaysFreeUntilAPurchaseIsRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        assertEquals("Free", plan());

        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        TextView start = premium.findViewById(R.id.start);
        // The button text combines the currency and monthly price from AppSettings.
        assertEquals("Start with " + AppSettings.currency + " " + AppSettings.monthly + "/month", start.getText().toString());
        start.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(premium.isFinishing());
        assertFalse(ConstantKt.getIsPremium(app));
        assertEquals("Free", plan());

        // Records the monthly purchase, so the next click finds it.
        d.c.a.a.a.BillingProcessor.recordPurchaseForTest(AppSettings.monthlykey);
        start.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(premium.isFinishing());
        Intent next = shadowOf(premium).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // the older part's flag is the newer part's one
        assertTrue(ConstantKt.getIsPremium(app));
        assertEquals("Premium", plan());
    }
}
