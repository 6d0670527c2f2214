/*
 * Exercises TremsConditionActivity's two clickable links and its exit confirmation. The links are
 * read as ClickableSpan objects from the terms text and clicked directly. Each must start a VIEW
 * intent whose URI equals the matching string resource, first terms and then privacy. Back and the
 * back arrow both open ExitPrivacyDialog, where tvPositive only closes the dialog and tvNegative
 * finishes the screen.
 */
package quarato.securevpn.freevpn.presentation.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.common.dialog.ExitPrivacyDialog;

/** The terms screen's links and its way out (accept is in SplashActivityTest's first run). */
@RunWith(RobolectricTestRunner.class)
public class TremsConditionActivityTest {

    @Test
    public void theTwoLinksOpenTheTermsAndThePrivacyPolicy() {
        TremsConditionActivity terms = Robolectric.buildActivity(TremsConditionActivity.class).setup().get();
        TextView text = terms.findViewById(R.id.terms_text);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Exactly two spans are expected; an extra or missing link fails here, before any click.
        assertEquals(2, links.length);
        int[] urls = {R.string.terms_link_terms_url, R.string.terms_link_privacy_url};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            // Each start is taken right after its click, so the second pass sees only the privacy
            // link's intent.
            Intent opened = shadowOf(terms).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(terms.getString(urls[i]), opened.getDataString());
        }
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        TremsConditionActivity terms = Robolectric.buildActivity(TremsConditionActivity.class).setup().get();
        terms.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitPrivacyDialog && dialog.isShowing());
        dialog.findViewById(R.id.tvPositive).performClick();
        assertFalse(dialog.isShowing());
        // Staying is the positive choice: the dialog closes and the screen stays open.
        assertFalse(terms.isFinishing());

        // the back arrow asks the same; leaving closes the screen
        terms.findViewById(R.id.imageViewBack).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitPrivacyDialog && dialog.isShowing());
        dialog.findViewById(R.id.tvNegative).performClick();
        assertTrue(terms.isFinishing());
    }
}
