/*
 * Leaves the splash screen: it opens the start screen, shows the interstitial ad, turns off the
 * app-open manager's ad flag and finishes the splash activity.
 */
package app.vpn;

import android.content.Intent;

import ads.nativead.InterstitialAds;

import quarato.securevpn.freevpn.MyApplication;
import quarato.securevpn.freevpn.SplashActivity;
import quarato.securevpn.freevpn.StartActivity;

public final class SplashDelayTask implements Runnable {
  public final SplashActivity activity;

  public SplashDelayTask(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.startActivity(new Intent(activity, StartActivity.class));
    InterstitialAds.ShowInterstitial(activity, "Splashint");
    MyApplication.appOpenManager.setAdShow(false);
    // Finishing the splash removes it from the back stack, so pressing back on the start screen
    // does not return to it.
    activity.finish();
  }
}
