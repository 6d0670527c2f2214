/*
 * A clickable text span that, when tapped, opens a web page in a viewing app through the owning
 * activity, which also supplies the address from its string resources: mode 0 opens the terms
 * link, mode 1 the privacy link.
 */
package terms;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.presentation.privacy.TremsConditionActivity;

public final class TermsLinkSpan extends ClickableSpan {
    private final TremsConditionActivity owner;
    private final int mode;

    public TermsLinkSpan(TremsConditionActivity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 or 1 makes a tap do nothing.
        switch (mode) {
            case 0:
                owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.getString(R.string.terms_link_terms_url))));
                break;
            case 1:
                owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.getString(R.string.terms_link_privacy_url))));
                break;
        }
    }
}
