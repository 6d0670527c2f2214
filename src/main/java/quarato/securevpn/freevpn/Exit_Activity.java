/*
 * Reads the "rates" flag from the "ps" preferences to decide whether the rating bar is shown,
 * hands the bar and both buttons to listeners that are given this activity, and fills the ad slots
 * through NativeAdLoader.
 */
package quarato.securevpn.freevpn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import ads.nativead.NativeAdLoader;
import app.vpn.ExitAllListener;
import app.vpn.ExitFinishListener;
import app.vpn.RatingChangeListener;

/**
 * The older part's exit screen, reached after the exit interstitial: a rating bar (1-3 stars
 * open the feedback form, 4-5 the store listing), leave the app, or go back to it.
 */
public class Exit_Activity extends AppCompatActivity {
    public int answerValue;
    public RatingBar rateStat;
    public SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        SharedPreferences preferences = getSharedPreferences("ps", MODE_PRIVATE);
        editor = preferences.edit();

        rateStat = findViewById(R.id.rateStat);
        // Once rated with 4 or 5 stars, the rating bar is no longer offered.
        if (preferences.getBoolean("rates", false)) {
            rateStat.setVisibility(View.GONE);
        }
        // The listener is attached even when the bar is hidden; a hidden bar receives no user
        // input, so it gets no rating from the user.
        rateStat.setOnRatingBarChangeListener(new RatingChangeListener(this));
        findViewById(R.id.exit_yes).setOnClickListener(new ExitAllListener(this));
        findViewById(R.id.exit_no).setOnClickListener(new ExitFinishListener(this));

        // The three ad containers and a screen tag are passed to the loader in one call.
        NativeAdLoader.LoadNativeads(findViewById(R.id.fb_frameAds), findViewById(R.id.admob_native_ll),
                findViewById(R.id.mopub_native), this, "ExitActivity");
    }

    /**
     * Opens the feedback form on top of this screen without finishing it, so back returns here.
     */
    public void feedback() {
        startActivity(new Intent(this, ContactUsActivity.class));
    }
}
