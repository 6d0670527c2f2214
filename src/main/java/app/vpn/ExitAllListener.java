/*
 * Click handler that closes the exit screen along with the rest of the app's activities.
 */
package app.vpn;

import android.view.View;

import quarato.securevpn.freevpn.Exit_Activity;

public final class ExitAllListener implements View.OnClickListener {
  public final Exit_Activity activity;

  public ExitAllListener(Exit_Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
    // finishAffinity also closes the activities below this one that share its task affinity.
    activity.finishAffinity();
  }
}
