/*
 * Robolectric tests of what Myappliaction does at process start: the purchase check, and the
 * app-open ad kept by AppOpenManager. The ad test walks SplashActivity into the terms screen, then
 * fakes process background and foreground through leaveAndReturn. It toggles the manager's adShow
 * flag to show three things: a return fetches an ad, the ad is held while another ad is marked on
 * screen, and it is replaced after showing.
 */
package quarato.securevpn.freevpn.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import quarato.securevpn.freevpn.common.utils.ConstantKt;
import quarato.securevpn.freevpn.presentation.privacy.TremsConditionActivity;
import quarato.securevpn.freevpn.presentation.splash.SplashActivity;

/** What Myappliaction starts: the purchase check and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void thePurchaseCheckLeavesAFreeUserFree() {
        Application app = RuntimeEnvironment.getApplication();
        // Startup posts work to the main looper; idling runs it so the check has written its
        // result.
        ShadowLooper.idleMainLooper();
        SharedPreferences premium = app.getSharedPreferences("VPN_Secure_premium_preference____", Context.MODE_PRIVATE);
        // The check stores the premium key even for a user without a purchase, who reads as not
        // premium.
        assertTrue(premium.contains("VPN_Secure_is_premium___"));
        assertFalse(ConstantKt.getIsPremium(app));
    }

    /** The process coming back to the foreground, as ProcessLifecycleOwner reports it. */
    private static void leaveAndReturn(ActivityController<?> screen) {
        // Drives the process lifecycle by hand. The screen stops before ON_STOP and resumes before
        // ON_START, so when the manager reacts to ON_START a resumed activity is there to show
        // over. The final idle runs the load or show it posts.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        screen.pause().stop();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        screen.start().resume();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theAppOpenAdShowsOnReturnToTheForegroundButNotOverAnotherAd() {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the device a different ANDROID_ID on each run, taken from nanoTime.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "app-open-" + System.nanoTime());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Fifteen simulated seconds let the splash finish and start its next screen, whose intent
        // builds the terms activity. The splash is then destroyed, so terms is the only live
        // screen.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        ActivityController<TremsConditionActivity> terms = Robolectric.buildActivity(TremsConditionActivity.class, next).setup();
        splash.pause().stop().destroy();
        AppOpenManager manager = Myappliaction.Companion.getAppOpenManager();
        // the first return finds no ad yet and fetches one
        leaveAndReturn(terms);
        AppOpenAd loaded = manager.getAppOpenAd();
        assertNotNull(loaded);

        // an interstitial is on screen: the app-open ad waits
        manager.setAdShow(true);
        leaveAndReturn(terms);
        // With adShow true the return leaves the loaded ad untouched: the same object is still
        // held.
        assertSame(loaded, manager.getAppOpenAd());

        manager.setAdShow(false);
        leaveAndReturn(terms);
        // shown and dismissed, then the next one is fetched
        assertNotNull(manager.getAppOpenAd());
        assertNotSame(loaded, manager.getAppOpenAd());
    }
}
