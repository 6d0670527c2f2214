/*
 * Shows the terms screen. Two hard-coded character ranges of the terms text become coloured link
 * spans. The back image and the accept button get a TermsClickListener with codes 0 and 1. The
 * back key opens an exit dialog.
 */
package quarato.securevpn.freevpn.presentation.privacy;

import terms.TermsClickListener;
import terms.TermsLinkSpan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import compat.CompatActivity;

import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.common.dialog.ExitPrivacyDialog;

public final class TremsConditionActivity extends CompatActivity {
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trems_of_use);
        findViewById(R.id.imageViewBack).setOnClickListener(new TermsClickListener(this, 0));
        // toString drops any styling the layout text carried, so only the spans added below apply.
        SpannableString spannableString = new SpannableString(((TextView) findViewById(R.id.terms_text)).getText().toString());
        TermsLinkSpan firstLinkSpan = new TermsLinkSpan(this, 0);
        TermsLinkSpan secondLinkSpan = new TermsLinkSpan(this, 1);
        // Make two fixed ranges of the terms text clickable and highlight them
        spannableString.setSpan(firstLinkSpan, 37, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Span ends are exclusive, so the ranges cover characters 37–52 and 57–71. The text must
        // reach 72 characters or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(secondLinkSpan, 57, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour ranges match the link ranges.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#15adff")), 37, 53, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A SpannableString's text cannot change, so the inclusive end flag here behaves the same
        // as the exclusive one on the link spans.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#15adff")), 57, 72, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) findViewById(R.id.terms_text)).setText(spannableString);
        ((TextView) findViewById(R.id.terms_text)).setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.accept).setOnClickListener(new TermsClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // Because super is not called, back never closes the screen by itself.
        new ExitPrivacyDialog(this).show();
    }
}
