/*
 * Robolectric test of CheckActivity for ad mode 1 with an AdMob interstitial id. The screen
 * finishes one second after creation. If no interstitial is loaded, it loads one. If one is
 * loaded, it shows it. Static ads are reset first because they persist across tests. The first
 * screen leaves an ad loaded for the second.
 */
package quarato.securevpn.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ads.nativead.InterstitialAds;
import ads.nativead.OlderAdsTest;

@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {

    @Test
    public void freeUserGetsTheInterstitialAndTheScreenFinishesAfterOneSecond() {
        OlderAdsTest.resetAds();
        MyApplication.set_AdsInt(1);
        MyApplication.set_Admob_interstitial_Id("admob-int");

        // no ad loaded yet: one is loaded, then the screen finishes
        CheckActivity first = Robolectric.buildActivity(CheckActivity.class).setup().get();
        // Advancing 900 ms and then 100 ms pins the finish to the one-second mark: it has not
        // happened before that point but has happened by it.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertFalse(first.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(first.isFinishing());
        assertNotNull(InterstitialAds.admobinterstitialAd);

        // with an ad loaded it is shown
        AtomicInteger shows = OlderAdsTest.countShows(InterstitialAds.admobinterstitialAd);
        CheckActivity second = Robolectric.buildActivity(CheckActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, shows.get());
        assertTrue(second.isFinishing());
    }
}
