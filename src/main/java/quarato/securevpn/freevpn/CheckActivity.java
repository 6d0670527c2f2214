/*
 * One second after creation, onCreate posts an m.a.a.CheckRunnable that holds this activity.
 * isActivityleft follows the lifecycle: it is false after onCreate and onResume, and true after
 * onPause, onStop and onDestroy.
 */
package quarato.securevpn.freevpn;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class CheckActivity extends AppCompatActivity {
    public boolean isActivityleft = false;

    /**
     * If the user is not premium, a loaded interstitial is shown, or else a load is started. The
     * activity finishes in every case.
     */
    public void showAdAndFinish() {
        if (!m.a.a.AppSettings.getispremium(this)) {
            if (ads.nativead.InterstitialAds.admobinterstitialAd != null) {
                ads.nativead.InterstitialAds.ShowInterstitial(this, "StartActivity");
            } else {
                ads.nativead.InterstitialAds.LoadInterstitial(this, "StartActivity");
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isActivityleft = false;
        new Handler().postDelayed(new m.a.a.CheckRunnable(this), 1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isActivityleft = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isActivityleft = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isActivityleft = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isActivityleft = true;
    }
}
