/*
 * Robolectric tests of SplashActivity's ad setup. It asks the shared local server for an ad
 * configuration and stores the ad mode, ids and show quotas in MyApplication. It then loads the
 * splash interstitial, shows it, and opens StartActivity during the fifth second. The second test
 * overwrites ads/5.json with ads/41.json, then points freevpn.adserver.url at its own server. The
 * finally block restores both so later tests see the shared setup again. Static ads are reset
 * before each test.
 */
package quarato.securevpn.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ads.nativead.InterstitialAds;
import ads.nativead.OlderAdsTest;
import testsupport.Servers;

@RunWith(RobolectricTestRunner.class)
public class OlderSplashTest {
    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = Servers.shared();
        OlderAdsTest.resetAds();
    }

    private static void awaitSplashInterstitial() {
        long end = System.currentTimeMillis() + 10000;
        // A loaded interstitial shows that the configuration answer was applied. The answer
        // arrives on another thread, so the looper is drained until then, failing after 10 s.
        while (InterstitialAds.admobinterstitialAd == null) {
            if (System.currentTimeMillis() > end) fail("no ads config answer / interstitial load");
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    /**
     * Waits until the call to the server on this port, which has been answered, is handled: OkHttp
     * names the thread that runs a call and its callback after the call's host and port.
     */
    private static void awaitCallHandled(CountDownLatch answered, int port) throws InterruptedException {
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().contains(":" + port + "/"))) {
            Thread.sleep(5);
        }
        // A final drain runs anything the handled call posted to the main thread.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void publisher1StoresAdMobIdsThenOpensStartActivityWithTheSplashInterstitial() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitSplashInterstitial();

        assertEquals(1, MyApplication.get_AdsInt());
        assertEquals("test-admob-interstitial-app5", MyApplication.get_Admob_interstitial_Id());
        assertEquals(2, MyApplication.get_Admob_interstitialshowtime());
        assertEquals("test-admob-native-app5", MyApplication.get_Admob_native_Id());
        assertEquals("test-admob-open-app5", MyApplication.get_Admob_open_Id());
        // the ironSource key of the resources passes the 5-10 letters-or-digits check
        assertEquals(splash.getString(R.string.ironsrcappkey), e.h.e.f0.c_2.a.m);
        AtomicInteger shows = OlderAdsTest.countShows(InterstitialAds.admobinterstitialAd);

        // Four seconds of looper time are not enough for the start, which comes within the next
        // second.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The splash interstitial was shown exactly once before StartActivity opened.
        assertEquals(1, shows.get());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void publisher4ClearsAnOmittedNetworkAndStatusFalseKeepsTheIds() throws Exception {
        File ads5 = new File(servers.data, "ads/5.json");
        // The original bytes are kept so finally can write publisher 1's configuration back.
        byte[] publisher1 = Files.readAllBytes(ads5.toPath());
        // Old values for networks that 41.json leaves out are stored first, so their clearing
        // becomes visible.
        MyApplication.set_adcolony_interstitial_Id("old-adcolony");
        MyApplication.set_adcolony_interstitialshowtime(3);
        MyApplication.set_Admob_open_Id("old-open");
        HttpServer own = null;
        try {
            // The shared server's answer for this app is taken from ads/5.json, so overwriting it
            // switches the publisher.
            Files.copy(new File(servers.data, "ads/41.json").toPath(), ads5.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Robolectric.buildActivity(SplashActivity.class).setup();
            awaitSplashInterstitial();
            assertEquals(4, MyApplication.get_AdsInt());
            assertEquals("test-mopub-interstitial-app41", MyApplication.get_mopub_interstitial_Id());
            assertEquals("test-ironsource-interstitial-app41", MyApplication.get_ironsrc_interstitial_Id());
            // A network that the configuration omits ends up with an empty id and a quota of 0.
            assertEquals("", MyApplication.get_adcolony_interstitial_Id());
            assertEquals(0, MyApplication.get_adcolony_interstitialshowtime());
            assertEquals("", MyApplication.get_Admob_open_Id());

            // an answer with status false (and publisher 1's data) changes nothing
            byte[] paused = ("{\"status\":false,\"message\":\"paused\",\"data\":"
                    + new String(publisher1, StandardCharsets.UTF_8) + "}").getBytes(StandardCharsets.UTF_8);
            // Port 0 lets the system pick a free port, which is read back for the URL and the
            // thread-name wait.
            own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            CountDownLatch answered = new CountDownLatch(1);
            own.createContext("/", ex -> {
                // The body is read and the latch released before answering, so the test knows the
                // request arrived.
                ex.getRequestBody().readAllBytes();
                answered.countDown();
                ex.sendResponseHeaders(200, paused.length);
                ex.getResponseBody().write(paused);
                ex.close();
            });
            own.start();
            // Directs the next SplashActivity to this server instead of the shared one.
            System.setProperty("freevpn.adserver.url", "http://127.0.0.1:" + own.getAddress().getPort() + "/");
            Robolectric.buildActivity(SplashActivity.class).setup();
            awaitCallHandled(answered, own.getAddress().getPort());
            // Publisher 4's values remain and publisher 1's are not applied, because status false
            // leaves the stored ids unchanged.
            assertEquals(4, MyApplication.get_AdsInt());
            assertEquals("", MyApplication.get_Admob_open_Id());
            assertEquals("test-admob-interstitial-app41", MyApplication.get_Admob_interstitial_Id());
        } finally {
            // Restores the shared server URL even if a check fails, since the property is global
            // to the JVM.
            System.setProperty("freevpn.adserver.url", servers.base);
            if (own != null) own.stop(0);
            Files.write(ads5.toPath(), publisher1);
        }
    }
}
