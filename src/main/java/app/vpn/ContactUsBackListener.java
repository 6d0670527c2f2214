/*
 * Click handler that makes a button act like the system back key by passing the click to the
 * contact activity's back handling.
 */
package app.vpn;

import android.view.View;

import quarato.securevpn.freevpn.ContactUsActivity;

public final class ContactUsBackListener implements View.OnClickListener {
  public final ContactUsActivity activity;

  public ContactUsBackListener(ContactUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
