/*
 * Handles the two controls of the terms screen by mode: back and accepting the terms.
 */
package terms;

import android.content.Intent;
import android.view.View;

import quarato.securevpn.freevpn.common.utils.ConstantKt;
import quarato.securevpn.freevpn.presentation.main.MainActivity;
import quarato.securevpn.freevpn.presentation.privacy.TremsConditionActivity;

public final class TermsClickListener implements View.OnClickListener {
    private final TremsConditionActivity owner;
    private final int mode;

    public TermsClickListener(TremsConditionActivity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // back arrow: same as system back, which asks before leaving
                owner.onBackPressed();
                break;
            case 1:
                // accept: remembered, so the splash goes straight to the main screen next time
                ConstantKt.set_firsttime_policy(owner, true);
                // The flag is stored before navigating, so it is set even if the user leaves the
                // main screen at once.
                owner.startActivity(new Intent(owner, MainActivity.class));
                // finish removes the terms screen, so back from the main screen does not return to
                // it.
                owner.finish();
                break;
        }
    }
}
