/*
 * Robolectric tests that drive StartActivity through its pager pages (list at item 1, home at item
 * 0, premium at item 2) and through its drawer, offline and back-press paths. Server data and
 * profiles come from the shared Servers fixture. The VPN state lives in static OpenVPNService
 * methods, so setUp stops any connection and marks the first run as done before each test builds
 * its activity. Downloads and image loads complete asynchronously, so await polls a condition
 * while running queued main-looper work. The other helpers find a page's view, read a TextView and
 * switch the reported network on or off.
 */
package quarato.securevpn.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.model.ServerConfig;
import app.vpn.PremiumFragment;
import app.vpn.RatePrefs;
import app.vpn.ServerPrefs;
import app.vpn.SmartRateDialog;
import app.vpn.core.HomeFragment;
import de.blinkt.openvpn.core.OpenVPNService;
import testsupport.Servers;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared fixture: data is a local directory and base a URL prefix. The tests reach the same
     * files/ paths through both, reading expected bytes from data and building flag URLs from
     * base.
     */
    private Servers servers;

    @Before
    public void setUp() throws Exception {
        servers = Servers.shared();
        // The connection state is static and outlives a test, so it is cleared here; otherwise a
        // connection from an earlier test would make isConnected true before any tap.
        OpenVPNService.stopVpn();
        // Not the first run: the list's one-time download of server 0 (which connects at once) is done.
        app.getSharedPreferences("FirstTime", 0).edit().putBoolean("recordPref", true).commit();
    }

    /**
     * Polls cond for at most 20000 ms. Each round runs the main looper's queued tasks so results
     * posted by background work are delivered, then sleeps 20 ms to let that work advance. A
     * condition already true returns before any idling, and passing the deadline fails the test
     * with "timed out".
     */
    static void await(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Returns the view of the first attached fragment of the given type. The pager attaches only
     * some pages, so a page not yet created ends in an AssertionError naming the type rather than
     * in a null view.
     */
    static View page(StartActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Online installs a connected Wi-Fi NetworkInfo; offline sets no active network at all, which
     * is the null case the activity's offline checks see.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Builds the activity through create, start and resume, opens the list tab, and waits until
     * the adapter is set and at least three rows are laid out, so the first two rows are safe to
     * read. Ends with the pager on item 1.
     */
    private StartActivity listPage() throws Exception {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        a.findViewById(R.id.vpn).performClick();
        RecyclerView list = a.findViewById(R.id.vpnrecyclerview);
        await(() -> list.getAdapter() != null && list.getChildCount() >= 3);
        assertEquals(1, a.pager.getCurrentItem());
        return a;
    }

    @Test
    public void listShowsServersWithFlagsAndFilters() throws Exception {
        StartActivity a = listPage();
        RecyclerView list = a.findViewById(R.id.vpnrecyclerview);
        assertEquals("Germany", text(list.getChildAt(0), R.id.countryname));
        assertEquals("Japan", text(list.getChildAt(1), R.id.countryname));
        // Flags load after the rows bind, so both ImageViews are polled until they hold a
        // drawable.
        await(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.countryflag)).getDrawable() != null
                && ((ImageView) list.getChildAt(1).findViewById(R.id.countryflag)).getDrawable() != null);

        SearchView search = a.findViewById(R.id.searchView);
        // The upper-case query still matches Japan, so filtering ignores case and leaves one row.
        search.setQuery("JAP", false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        // A query matching nothing shows the toast and keeps the previous filtered result, so the
        // count stays at 1 rather than dropping to 0.
        search.setQuery("atlantis", false);
        ShadowLooper.idleMainLooper();
        assertEquals("No Data Found..", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void tapDownloadsProfileSavesServerAndHomeShowsIt() throws Exception {
        StartActivity a = listPage();
        RecyclerView list = a.findViewById(R.id.vpnrecyclerview);
        // Tapping the Japan row starts a profile download; the saved server changes only after it
        // finishes, hence the wait on ServerPrefs.
        list.getChildAt(1).performClick();
        await(() -> new ServerPrefs(app).getServer().getCountry().equals("Japan"));
        File profile = new File(new ServerPrefs(app).getServer().getOvpn());
        // The profile is stored under the cache dir's vpn_profiles folder and named from the
        // lower-cased country, e.g. Japan gives japan.ovpn.
        assertEquals(new File(app.getCacheDir(), "vpn_profiles/japan.ovpn"), profile);
        // Compares the saved file with the fixture file as strings, so a partial or wrong download
        // fails here.
        assertEquals(new String(Files.readAllBytes(new File(servers.data, "files/japan.ovpn").toPath())),
                new String(Files.readAllBytes(profile.toPath())));
        // Saving the server sends the pager back to home (item 0), whose label shows the new
        // country; the home page then connects it, which the following wait checks.
        assertEquals(0, a.pager.getCurrentItem());
        assertEquals("Japan", text(page(a, HomeFragment.class), R.id.countryname));
        // The home page connects the picked server at once.
        await(OpenVPNService::isConnected);
    }

    /** Two quick taps, then a search, while both downloads run: each server keeps its own profile. */
    @Test
    public void downloadsKeepTheirOwnServerAndFile() throws Exception {
        StartActivity a = listPage();
        RecyclerView list = a.findViewById(R.id.vpnrecyclerview);
        // Collects one "country filename" entry per change to the saved server. It is a set, so
        // repeated writes of the same pair count once.
        Set<String> saved = new HashSet<>();
        SharedPreferences.OnSharedPreferenceChangeListener record = (prefs, key) -> {
            // Reads the whole saved server on each change, so a country saved with the other
            // server's file, e.g. "Japan germany.ovpn", would add a third entry and fail the
            // equality below.
            ServerConfig s = new ServerPrefs(app).getServer();
            saved.add(s.getCountry() + " " + new File(s.getOvpn()).getName());
        };
        // Registered before the taps so that no write of the saved server is missed.
        app.getSharedPreferences("CakeVPNPreference", 0).registerOnSharedPreferenceChangeListener(record);
        // Japan and then Germany at once, so both downloads overlap; the search right after
        // rebuilds the rows while they run.
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        ((SearchView) a.findViewById(R.id.searchView)).setQuery("JAP", false);
        // Waits for two distinct pairs, then demands exactly the two matching ones.
        await(() -> saved.size() >= 2);
        assertEquals(new HashSet<>(Arrays.asList("Japan japan.ovpn", "Germany germany.ovpn")), saved);
    }

    @Test
    public void homeConnectsAndDisconnectsSavedServer() throws Exception {
        // The profile is placed in the cache dir directly and saved as the current server, so the
        // home page has something to connect without the list.
        File profile = new File(app.getCacheDir(), "japan.ovpn");
        Files.copy(new File(servers.data, "files/japan.ovpn").toPath(), profile.toPath());
        new ServerPrefs(app).saveServer(new ServerConfig("Japan", servers.base + "files/flag_japan.png",
                profile.getPath(), "vpn", "vpn", "127.0.0.1"));
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        View home = page(a, HomeFragment.class);
        assertEquals("Japan", text(home, R.id.countryname));
        assertEquals("Connect", text(home, R.id.tv_download));

        // A tap while disconnected connects after one pass of the main looper and flips the label
        // to Disconnect.
        home.findViewById(R.id.button_action).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(OpenVPNService.isConnected());
        assertEquals("127.0.0.1", OpenVPNService.remoteHost());
        assertEquals("Disconnect", text(home, R.id.tv_download));
        // Connecting starts BroadcastService; the disconnect step later reads its stop from the
        // same shadow.
        assertEquals(BroadcastService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Advances two seconds of simulated main-looper time so the traffic readout updates to 3.0
        // KB.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("3.0 KB", text(home, R.id.download));
        // Robolectric records startService calls without creating the service, so the test creates
        // BroadcastService itself to drive the duration readout, and destroys it once the readout
        // reaches one second.
        BroadcastService timer = Robolectric.buildService(BroadcastService.class).create().get();
        await(() -> text(home, R.id.duration).equals("00:01"));
        timer.onDestroy();

        home.findViewById(R.id.button_action).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(OpenVPNService.isConnected());
        assertEquals("Connect", text(home, R.id.tv_download));
        assertEquals(BroadcastService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        home.findViewById(R.id.select_country).performClick();
        assertEquals(1, a.pager.getCurrentItem());
    }

    @Test
    public void offlineShowsRetryDialogAndBackGoesToExit() throws Exception {
        // Offline is set before setup so onCreate already sees no network.
        setOnline(false);
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        // While offline the pager gets no adapter, so no page is built.
        assertNull(a.pager.getAdapter());

        // Retry while still offline closes this dialog and shows a new instance, not the same one
        // again.
        retry.findViewById(R.id.dialog_ll).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertFalse(retry.isShowing());
        assertTrue(again != retry && again.isShowing());

        // Once online, retry closes the dialog and the pager gets its adapter.
        setOnline(true);
        again.findViewById(R.id.dialog_ll).performClick();
        assertFalse(again.isShowing());
        assertNotNull(a.pager.getAdapter());

        // Back while offline starts Exit_Activity directly. The latest dialog is still the earlier
        // one, so no new dialog was shown.
        setOnline(false);
        a.onBackPressed();
        assertEquals(Exit_Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowDialog.getLatestDialog() == again);
    }

    @Test
    public void proTabReachesPremiumPage() {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        a.findViewById(R.id.pro).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, a.pager.getCurrentItem());
        assertTrue(page(a, PremiumFragment.class).isShown());
    }

    @Test
    public void gameButtonFromSelfieDataOpensCustomTab() throws Exception {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The game button appears only after its data arrives, and its image loads separately, so
        // both are awaited before the click.
        await(() -> a.playgames.getVisibility() == View.VISIBLE);
        await(() -> ((ImageView) a.findViewById(R.id.btnopenad)).getDrawable() != null);
        a.playgames.performClick();
        // The click opens a custom tab: the started intent carries the custom tabs session extra.
        Intent tab = shadowOf(a).getNextStartedActivity();
        assertEquals("https://751.win.qureka.com/", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void backOnlineShowsLoadingThenExitInterstitialThenExit() throws Exception {
        // Static ad settings: AdsInt set to 1, an interstitial id, and the back-interstitial
        // counter at 0.
        MyApplication.set_AdsInt(1);
        MyApplication.set_Admob_interstitial_Id("test-exit-interstitial");
        MyApplication.set_admobbackIntrestitialShow(0);
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back first shows a loading dialog holding the gif view and starts nothing yet.
        a.onBackPressed();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNotNull(loading.findViewById(R.id.gif));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Running the queued work finishes the interstitial step: Exit_Activity starts, the
        // loading dialog closes, and the back-interstitial counter goes from 0 to 1.
        ShadowLooper.idleMainLooper();
        assertEquals(Exit_Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(loading.isShowing());
        assertEquals(1, MyApplication.get_admobbackIntrestitialShow());
    }

    @Test
    public void drawerOpensFeedbackRateAndShare() {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Feedback opens ContactUsActivity and privacy a VIEW intent. Share opens a chooser whose
        // wrapped EXTRA_INTENT carries text ending in the app's package id.
        a.findViewById(R.id.feedback).performClick();
        assertEquals(ContactUsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.privacy).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.shareapp).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=quarato.securevpn.freevpn"));

        a.findViewById(R.id.rateapp).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof SmartRateDialog && rate.isShowing());
        // Exit closes the rate dialog without recording a rating.
        rate.findViewById(R.id.tv_exit).performClick();
        assertFalse(rate.isShowing());
        assertFalse(RatePrefs.isRated(a));

        a.findViewById(R.id.rateapp).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Four stars open the store listing, record the app as rated and close the dialog.
        again.findViewById(R.id.star_4).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=quarato.securevpn.freevpn", store.getDataString());
        assertTrue(RatePrefs.isRated(a));
        assertFalse(again.isShowing());
    }
}
