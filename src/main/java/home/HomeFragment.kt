/*
 * Shows the VPN state and the chosen server, Server.draft, and reacts to connect taps, ServerEvent
 * posts and the presenter's updateConnectionState. A connect writes the draft's profile text to
 * draft.ovpn in the cache directory and starts OpenVPNService with that path; a disconnect stops
 * the service. The state lives in vpnState, which showState updates together with the label and
 * button, and a change from CONNECTED to DISCONNECTED opens the connection report. The server list
 * is added as a child fragment by tag, and each tool screen opens after an interstitial attempt.
 */
package home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import de.blinkt.openvpn.core.OpenVPNService

import org.greenrobot.eventbus.Subscribe

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.Myappliaction
import quarato.securevpn.freevpn.common.base.BaseFragment
import quarato.securevpn.freevpn.common.eventbus.ServerEvent
import quarato.securevpn.freevpn.common.utils.AdInfo
import quarato.securevpn.freevpn.common.utils.AdUtils
import quarato.securevpn.freevpn.common.utils.registerEventBus
import quarato.securevpn.freevpn.common.utils.unregisterEventBus
import quarato.securevpn.freevpn.domain.model.Server
import quarato.securevpn.freevpn.presentation.connectionreport.ConnectionReportActivity
import quarato.securevpn.freevpn.presentation.home.HomePresenter
import quarato.securevpn.freevpn.presentation.location.LocationActivity
import quarato.securevpn.freevpn.presentation.networkspeed.InternetSpeedActivity
import quarato.securevpn.freevpn.presentation.security.SecurityActivity
import quarato.securevpn.freevpn.presentation.splash.SplashActivity

import servers.ServerListFragment

import views.HomeView

import java.io.File

/**
 * The home tab: the chosen server, the VPN state, connect/disconnect and the tools screens.
 */
class HomeFragment : BaseFragment<HomeView, HomePresenter>(), HomeView {
    /**
     * Set by the application component inside injectPresenter; reading it before then throws.
     */
    lateinit var presenter: HomePresenter

    /**
     * These view references live from onViewCreated to onDestroyView; outside that span the
     * null-safe calls update nothing.
     */
    private var stateText: TextView? = null
    private var serverText: TextView? = null
    private var connectButton: TextView? = null
    /**
     * Starts as DISCONNECTED and is kept current by showState; the connect button decides what to
     * do from it.
     */
    private var vpnState: String = STATE_DISCONNECTED

    override fun injectPresenter(): HomePresenter {
        Myappliaction.appComponent.inject(this)
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateText = view.findViewById(R.id.home_vpn_state)
        serverText = view.findViewById(R.id.home_server)
        connectButton = view.findViewById(R.id.home_connect)
        // The first state comes only from the service's connected flag, so a session that is still
        // connecting shows DISCONNECTED until the presenter reports.
        showState(if (OpenVPNService.isConnected()) STATE_CONNECTED else STATE_DISCONNECTED)
        // Server.draft may be null, in which case the choose-server text is shown.
        showServer(Server.draft)

        connectButton!!.setOnClickListener { onConnectClick() }
        view.findViewById<View>(R.id.home_server_card).setOnClickListener { openServerList() }
        view.findViewById<View>(R.id.home_location).setOnClickListener {
            openWithAd(SplashActivity.interstitialAdsData?.location_click, LocationActivity::class.java)
        }
        view.findViewById<View>(R.id.home_security).setOnClickListener {
            openWithAd(SplashActivity.interstitialAdsData?.security_click, SecurityActivity::class.java)
        }
        view.findViewById<View>(R.id.home_speed_test).setOnClickListener {
            openWithAd(SplashActivity.interstitialAdsData?.speed_test_click, InternetSpeedActivity::class.java)
        }
        // Registered here and unregistered in onDestroyView, so ServerEvent posts reach
        // onServerEvent only while the view exists.
        registerEventBus()
    }

    /**
     * For example, a session that dropped while the fragment was paused keeps showing CONNECTED
     * until this point, then turns DISCONNECTED; a CONNECTING state is left unchanged.
     */
    override fun onResume() {
        super.onResume()
        // the presenter hears "connectionState" only while resumed: what the service says now wins
        if (OpenVPNService.isConnected()) showState(STATE_CONNECTED)
        else if (vpnState == STATE_CONNECTED) showState(STATE_DISCONNECTED)
    }

    override fun onDestroyView() {
        unregisterEventBus()
        // Once these are cleared, the fragment holds no destroyed views, and showState and
        // showServer update nothing.
        stateText = null
        serverText = null
        connectButton = null
        super.onDestroyView()
    }

    private fun onConnectClick() {
        // CONNECTING counts as running, so a tap stops the attempt instead of starting another.
        if (vpnState == STATE_CONNECTED || vpnState == STATE_CONNECTING) {
            // A disconnect also raises the ad counter through showAd.
            showAd(SplashActivity.interstitialAdsData?.vpn_disconnect_click)
            OpenVPNService.stopVpn()
            return
        }
        val server = Server.draft
        if (server == null) {
            // nothing chosen yet: the list comes first
            openServerList()
            return
        }
        showAd(SplashActivity.interstitialAdsData?.vpn_connect_click)
        // The same file name is reused, so each connect overwrites the previous profile.
        val profile = File(requireContext().cacheDir, "draft.ovpn")
        // A null ovpn writes an empty file, and its path is still passed to startVpn.
        profile.writeText(server.ovpn ?: "")
        OpenVPNService.startVpn(requireContext(), profile.absolutePath)
    }

    private fun openServerList() {
        // The tag lookup keeps repeated taps from stacking several lists in the container.
        if (childFragmentManager.findFragmentByTag(SERVER_LIST_TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.home_server_list_container, ServerListFragment(), SERVER_LIST_TAG)
                .commit()
        }
    }

    private fun showAd(placement: AdInfo?) {
        // The counter goes up on every call, whether or not an ad appears; a null placement passes
        // null as the enable flag.
        AdUtils.setCheck_ad_count(AdUtils.getCheck_ad_count() + 1)
        AdUtils.showInterstitialAd(requireActivity(), placement?.enableAds)
    }

    private fun openWithAd(placement: AdInfo?, screen: Class<*>) {
        showAd(placement)
        // The screen opens right after the ad call, whatever showAd did.
        startActivity(Intent(requireContext(), screen))
    }

    private fun showState(state: String) {
        vpnState = state
        stateText?.text = state
        connectButton?.setText(
            if (state == STATE_CONNECTED || state == STATE_CONNECTING) R.string.home_disconnect else R.string.home_connect
        )
    }

    private fun showServer(server: Server?) {
        serverText?.text = server?.country ?: getString(R.string.home_choose_server)
    }

    override fun updateConnectionState(state: String) {
        // This is checked against the state before showState overwrites it. Only CONNECTED to
        // DISCONNECTED counts, so NOPROCESS, or a CONNECTING attempt that fails, opens no report.
        val sessionEnded = vpnState == STATE_CONNECTED && state == STATE_DISCONNECTED
        showState(state)
        // isAdded keeps requireContext from throwing when the fragment is already detached.
        if (sessionEnded && isAdded) {
            // a finished session is summed up in the connection report
            startActivity(Intent(requireContext(), ConnectionReportActivity::class.java))
        }
    }

    @Subscribe
    fun onServerEvent(event: ServerEvent) {
        // event.value may be null, which brings back the choose-server text.
        showServer(event.value)
    }

    companion object {
        private const val SERVER_LIST_TAG = "server_list"
        /**
         * stateText shows these raw strings exactly as they are.
         */
        private const val STATE_CONNECTING = "CONNECTING"
        private const val STATE_CONNECTED = "CONNECTED"
        private const val STATE_DISCONNECTED = "DISCONNECTED"
    }
}
