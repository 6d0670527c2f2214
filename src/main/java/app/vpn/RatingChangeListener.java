/*
 * Reacts to a change on the exit screen's star rating. A score of 1 to 3 goes to the activity's
 * in-app feedback path. A score of 4 or 5 records that the user has rated and opens the app's Play
 * Store page. The listener shares state with the activity: it writes the score into answerValue
 * and sets the preference flag through the activity's editor.
 */
package app.vpn;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import quarato.securevpn.freevpn.Exit_Activity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
  public final Exit_Activity activity;

  public RatingChangeListener(Exit_Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // The score is read from the activity's rateStat bar and not from the callback's ratingBar
    // argument. The int cast truncates, so 4.5 becomes 4.
    activity.answerValue = (int) activity.rateStat.getRating();
    // Any score outside 1 to 5, such as 0 after the rating is cleared, falls through to the "No
    // Point" toast.
    if (activity.answerValue == 1 || activity.answerValue == 2 || activity.answerValue == 3) {
      activity.feedback();
    } else if(activity.answerValue == 4) {
      // The "rates" flag is saved before the store page opens; apply writes it asynchronously.
      activity.editor.putBoolean("rates", true);
      activity.editor.apply();

      try {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
      } catch (ActivityNotFoundException anfe) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));


      }
    } else if(activity.answerValue == 5){

      activity.editor.putBoolean("rates", true);
      activity.editor.apply();

      try {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
      } catch (ActivityNotFoundException anfe) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));

      }
    }else Toast.makeText(activity.getApplicationContext(), "No Point", Toast.LENGTH_SHORT)
            .show();
  }
}
