/*
 * Click handler that closes only the exit screen and returns to the activity below it.
 */
package app.vpn;

import android.view.View;

import quarato.securevpn.freevpn.Exit_Activity;

public final class ExitFinishListener implements View.OnClickListener {
  public final Exit_Activity activity;

  public ExitFinishListener(Exit_Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
