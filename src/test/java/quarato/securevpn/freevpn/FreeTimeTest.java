/*
 * Robolectric tests of BroadcastService's free-use limit. The service broadcasts an mm:ss count on
 * COUNTDOWN_BR every second. For a free user with a connected VPN, once the count passes 24:59 it
 * stops itself, stops the VPN and opens StartActivity with premium=1. A premium user keeps
 * counting. The Timer runs on its own thread, so the helpers poll in wall-clock time. skipTo jumps
 * the private count forward by reflection. tearDown cancels the timer so it cannot tick into later
 * tests.
 */
package quarato.securevpn.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import app.vpn.PremiumFragment;
import de.blinkt.openvpn.core.OpenVPNService;
import testsupport.Servers;

/** BroadcastService counts seconds in its field "time", one per tick of its Timer. */
@RunWith(RobolectricTestRunner.class)
public class FreeTimeTest {
    private Application app;
    private ServiceController<BroadcastService> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        OpenVPNService.stopVpn();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // t is the service's Timer; it is cancelled only when a test created the service.
        if (controller != null) controller.get().t.cancel();
    }

    private void awaitCountdown(String wanted) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // The scan runs newest first because earlier countdown broadcasts stay in the recorded
            // list.
            for (int i = sent.size() - 1; i >= 0; i--) {
                Intent intent = sent.get(i);
                if (BroadcastService.COUNTDOWN_BR.equals(intent.getAction())
                        && wanted.equals(intent.getStringExtra("countdown"))) {
                    return;
                }
            }
            ShadowLooper.idleMainLooper();
        }
        // The test fails if the wanted value has not been broadcast within 10 s.
        fail("no countdown " + wanted);
    }

    /** Once the first tick has counted its second, moves the count on to the given second. */
    private void skipTo(int seconds) throws Exception {
        Field time = BroadcastService.class.getDeclaredField("time");
        time.setAccessible(true);
        while (time.getInt(controller.get()) == 0) Thread.sleep(1);
        time.setInt(controller.get(), seconds);
    }

    @Test
    public void freeUserIsStoppedAt25MinutesAndSentToThePremiumPage() throws Exception {
        File profile = File.createTempFile("free", ".ovpn");
        Files.write(profile.toPath(), "client\nremote 127.0.0.1 1194\n".getBytes());
        OpenVPNService.startVpn(app, profile.getPath());
        ShadowLooper.idleMainLooper();
        assertTrue(OpenVPNService.isConnected());

        controller = Robolectric.buildService(BroadcastService.class).create();
        awaitCountdown("00:00");
        // 24 * 60 + 59 = 1499 s, which is shown as 24:59, one second before the 25-minute limit.
        skipTo(24 * 60 + 59);
        awaitCountdown("24:59");
        long end = System.currentTimeMillis() + 5000;
        // stopSelf comes first, StartActivity is opened last
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();

        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertFalse(OpenVPNService.isConnected());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The premium extra of 1 is what makes StartActivity open on its premium page.
        assertEquals(1, next.getIntExtra("premium", 0));

        Servers.shared();
        // Not the first run: the list's one-time connect to server 0 would go back to page 0.
        app.getSharedPreferences("FirstTime", 0).edit().putBoolean("recordPref", true).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // Page 2 is the premium page selected by that extra.
        assertEquals(2, start.pager.getCurrentItem());
        assertTrue(StartActivityTest.page(start, PremiumFragment.class).isShown());
    }

    @Test
    public void premiumUserIsNotStopped() throws Exception {
        ShadowLooper.idleMainLooper();
        // The premium flag is set before the service starts, so the first tick already sees it.
        m.a.a.AppSettings.setispremium(app, true);
        controller = Robolectric.buildService(BroadcastService.class).create();
        awaitCountdown("00:00");
        skipTo(24 * 60 + 59);
        // Seeing 25:01 proves the count went past the limit without a stop.
        awaitCountdown("25:01");
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
