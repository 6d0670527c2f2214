/*
 * Launches SplashActivity through the package's launcher intent and follows it to the terms screen
 * and to MainActivity. Along the way it checks what the splash writes to Firestore and what it
 * reads from it. Each test gets a fresh ANDROID_ID, so the users record starts absent, and the ad
 * data on the companion is cleared, so any values seen come from this run's read. The splash waits
 * before leading on, so the tests advance the main looper by 15 seconds. Offline, it leaves at
 * once and writes nothing.
 */
package quarato.securevpn.freevpn.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.common.Myappliaction;
import quarato.securevpn.freevpn.presentation.main.MainActivity;
import quarato.securevpn.freevpn.presentation.privacy.TremsConditionActivity;

/** N1 and N2's accept: the launcher, its Firestore reads and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;
    private String id;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // nanoTime gives each test its own id, and so its own users document.
        id = "device-" + System.nanoTime();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        SplashActivity.Companion.setNativeAdsData(null);
        SplashActivity.Companion.setInterstitialAdsData(null);
    }

    /**
     * Unlike MainActivityTest's helper, this one assumes an explicit intent; for an implicit one
     * getComponent is null and the call throws.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The record keyed by the ANDROID_ID set in setUp, which the splash creates or reads.
     */
    private DocumentReference user() {
        return FirebaseFirestore.getInstance().collection("users").document(id);
    }

    /**
     * Asserts that the manifest's launcher is SplashActivity, then builds the activity with that
     * exact intent.
     */
    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstRunGoesThroughTheTermsToMainAndASecondStartStraightToMain() {
        SplashActivity splash = launch();
        // A plain idle lets the Firestore tasks finish without moving the clock, so the delayed
        // navigation has not happened yet.
        ShadowLooper.idleMainLooper();
        // the user record is created, and the ads document is read into the app's state
        Map<String, Object> created = user().get().getResult().getData();
        assertEquals(id, created.get("imei"));
        // A new record gets Time 900; Firestore returns whole numbers as Long, hence 900L.
        assertEquals(900L, created.get("Time"));
        assertEquals(Boolean.TRUE, SplashActivity.Companion.getInterstitialAdsData().getVpn_connect_click().getEnableAds());
        assertEquals(Boolean.FALSE, SplashActivity.Companion.getInterstitialAdsData().getLocation_click().getEnableAds());
        assertEquals("four", SplashActivity.Companion.getNativeAdsData().getConnection_report().getAdLayout());
        assertEquals("test-app-open-unit", Myappliaction.Companion.get_Admob_openapp());
        assertNull(next(splash));

        // Fifteen seconds pass the splash delay. On a first run this starts the terms screen and
        // finishes the splash.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        Intent terms = shadowOf(splash).getNextStartedActivity();
        assertEquals(TremsConditionActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The terms screen is built with the very intent the splash sent.
        TremsConditionActivity termsScreen = Robolectric.buildActivity(TremsConditionActivity.class, terms).setup().get();
        termsScreen.findViewById(R.id.accept).performClick();
        assertEquals(MainActivity.class.getName(), next(termsScreen));
        assertTrue(termsScreen.isFinishing());

        // the record changed meanwhile (time used up): a second start leaves it as it is
        Map<String, Object> used = new HashMap<>();
        used.put("imei", id);
        used.put("Time", 42);
        user().set(used);
        SplashActivity second = launch();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(42L, user().get().getResult().getData().get("Time"));
        assertEquals(MainActivity.class.getName(), next(second));
    }

    @Test
    public void aRotatedSplashLeadsOnOnce() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // recreate destroys and rebuilds the splash, as a rotation does. Both instances start
        // activities through the same application, so its shadow must hold exactly one start,
        // which shows the delayed navigation ran once.
        Robolectric.buildActivity(SplashActivity.class, launcher).setup().recreate();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(TremsConditionActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineTheSplashLeavesAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means the device is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        // Finishing is already true before any idle, so the offline path leaves during setup
        // itself.
        assertTrue(splash.isFinishing());
        assertEquals(TremsConditionActivity.class.getName(), next(splash));
        // After posted work has run, the users document still does not exist.
        ShadowLooper.idleMainLooper();
        assertFalse(user().get().getResult().exists());
    }
}
