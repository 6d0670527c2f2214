/*
 * Robolectric tests of interstitial and native ad handling, driven through the static ad fields of
 * InterstitialAds and the ad settings in MyApplication. Each test sets an ad mode, unit ids and
 * show quotas with MyApplication setters, triggers a load or show, then drains the main looper so
 * posted callbacks run before the checks. setUp clears the static ads before building the host
 * activity. resetAds and countShows are public statics because other test classes use them for the
 * same purpose.
 */
package ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mopub.mobileads.MoPubView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import quarato.securevpn.freevpn.Exit_Activity;
import quarato.securevpn.freevpn.MyApplication;
import quarato.securevpn.freevpn.R;

@RunWith(RobolectricTestRunner.class)
public class OlderAdsTest {
    /**
     * A plain activity that ads load into and that the exit flow starts activities from; it is
     * rebuilt for every test.
     */
    private Activity host;

    @Before
    public void setUp() {
        // This runs before the activity is built, so no ad loaded by an earlier test can be shown
        // here.
        resetAds();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The loaded ads are static and outlive a test. */
    public static void resetAds() {
        InterstitialAds.admobinterstitialAd = null;
        InterstitialAds.fbinterstitialAd = null;
        InterstitialAds.mMoPubInterstitial = null;
        InterstitialAds.adColonyInterstitial = null;
    }

    /** Counts the shows of an AdMob interstitial, keeping the app's own callback in place. */
    public static AtomicInteger countShows(InterstitialAd ad) {
        // The app's own callback is captured so the wrapper can forward to it. The quota counting
        // and the preloading on dismissal, which the mode 4 test checks, therefore still run.
        final FullScreenContentCallback app = ad.getFullScreenContentCallback();
        final AtomicInteger shows = new AtomicInteger();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // The count goes up before forwarding, so it is already set when the app's show
                // handling runs.
                shows.incrementAndGet();
                app.onAdShowedFullScreenContent();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                app.onAdDismissedFullScreenContent();
            }
        });
        return shows;
    }

    @Test
    public void anExitWithNoAdToAskForStillEndsInTheExitScreen() {
        // Both modes go through the same checks; getNextStartedActivity consumes the intent, so
        // the second pass sees only its own start.
        for (int mode : new int[]{5, 4}) {
            // mode 5 asks for no ad; mode 4 here has no interstitial id configured
            MyApplication.set_AdsInt(mode);
            // An empty interstitial id leaves mode 4 with nothing to load.
            MyApplication.set_Admob_interstitial_Id("");
            MyApplication.set_Admob_interstitialshowtime(1);
            Dialog loading = new Dialog(host);
            loading.show();
            InterstitialAds.LoadExitInterstitial(host, "ExitInter", loading);
            // Drains posted work so the dialog dismissal and the activity start have happened
            // before they are checked.
            ShadowLooper.idleMainLooper();
            assertFalse(loading.isShowing());
            assertEquals(Exit_Activity.class.getName(),
                    shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void mode4RotationMovesToTheNextNetworkWhenAQuotaIsUsed() {
        // A quota of one show for each of AdMob and Facebook makes the rotation visible after
        // single shows.
        MyApplication.set_AdsInt(4);
        MyApplication.set_Admob_interstitial_Id("admob-int");
        MyApplication.set_Admob_interstitialshowtime(1);
        MyApplication.set_facebook_interstitial_Id("fb-int");
        MyApplication.set_facebook_interstitialshowtime(1);

        InterstitialAds.LoadInterstitial(host, "StartActivity");
        ShadowLooper.idleMainLooper();
        // The wrapper goes on after the load; at this point only AdMob is loaded, and Facebook is
        // not loaded until AdMob's quota is used.
        AtomicInteger admobShows = countShows(InterstitialAds.admobinterstitialAd);
        assertNull(InterstitialAds.fbinterstitialAd);

        // AdMob's one show uses its quota: its dismissal preloads Facebook.
        InterstitialAds.ShowInterstitial(host, "StartActivity");
        ShadowLooper.idleMainLooper();
        assertEquals(1, admobShows.get());
        assertEquals(1, MyApplication.get_admobmainIntrestitialShow());
        // The shown AdMob ad is cleared once it has been dismissed.
        assertNull(InterstitialAds.admobinterstitialAd);
        assertTrue(InterstitialAds.fbinterstitialAd.isAdLoaded());

        // Facebook's show uses the last quota: the counters reset and AdMob is loaded again.
        InterstitialAds.ShowInterstitial(host, "StartActivity");
        ShadowLooper.idleMainLooper();
        assertNull(InterstitialAds.fbinterstitialAd);
        assertEquals(0, MyApplication.get_fbmainIntrestitialShow());
        assertEquals(0, MyApplication.get_admobmainIntrestitialShow());
        // A new AdMob ad object exists again after the counters are reset.
        assertNotNull(InterstitialAds.admobinterstitialAd);
    }

    @Test
    public void nativeAdRendersIntoBigNativeads() {
        MyApplication.set_AdsInt(4);
        MyApplication.set_Admob_native_Id("admob-native");
        // A native quota of 2 leaves room after one show, so the show count is 1 and nothing
        // resets.
        MyApplication.set_Admob_nativeshowtime(2);
        FrameLayout admobFrame = new FrameLayout(host);
        // It starts as GONE, so the VISIBLE check proves the loader revealed it.
        admobFrame.setVisibility(View.GONE);
        LinearLayout fbLayout = new LinearLayout(host);
        MoPubView moPubView = new MoPubView(host);

        // The arguments are the Facebook layout, the AdMob frame, the MoPub view, the activity and
        // the screen name.
        NativeAdLoader.LoadNativeads(fbLayout, admobFrame, moPubView, host, "StartActivity");
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, admobFrame.getVisibility());
        assertEquals(1, admobFrame.getChildCount());
        View ad = admobFrame.getChildAt(0);
        assertTrue(ad instanceof com.google.android.gms.ads.nativead.NativeAdView);
        assertEquals("Test ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Open", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(1, MyApplication.get_admobmainbignativshow());
        // Only an AdMob native id is set, so the Facebook layout must stay empty.
        assertEquals(0, fbLayout.getChildCount());
    }
}
