/*
 * Loads the saved server from ServerPrefs when the view is created, shows it, and keeps one state
 * variable that both the button and the broadcasts feed. OpenVPNService reports states and traffic
 * over a local broadcast, and BroadcastService sends the elapsed time over a system broadcast;
 * both receivers live from onCreateView to onDestroyView. A new pick arrives through
 * StartnewServer, which replaces the server, marks the list for a redraw, stops a connected
 * session and connects again. showState starts BroadcastService on CONNECTED and stops it on
 * DISCONNECTED or NOPROCESS, so the timer runs only while connected.
 */
package app.vpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import de.blinkt.openvpn.core.OpenVPNService;

import ads.nativead.InterstitialAds;
import ads.nativead.NativeAdLoader;
import app.callback.OpenVpnListener;
import app.callback.ServerStartListener;
import app.model.ServerConfig;
import app.ui.binding.FragmentHomeBinding;
import app.vpn.RefreshState;
import app.vpn.ServerPrefs;
import quarato.securevpn.freevpn.BroadcastService;
import quarato.securevpn.freevpn.R;
import quarato.securevpn.freevpn.StartActivity;

/**
 * Page 0 of StartActivity: shows the selected server, connects and disconnects it through
 * OpenVPNService, and shows the free-time counter and the traffic while connected.
 */
public class HomeFragment extends Fragment implements ServerStartListener {

    private FragmentHomeBinding binding;
    /**
     * Null until onCreateView reads ServerPrefs; after that, only StartnewServer replaces it.
     */
    private ServerConfig server;
    /**
     * The last state shown: CONNECTING, CONNECTED, DISCONNECTED or NOPROCESS.
     */
    private String vpnState;

    /**
     * "connectionState" from OpenVPNService: the state, and the traffic with each tick.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each extra is optional and applied on its own, so one broadcast may carry only a
            // state, only traffic, or both.
            if (intent.getStringExtra("state") != null) {
                showState(intent.getStringExtra("state"));
            }
            if (intent.getStringExtra("byteIn") != null) {
                binding.download.setText(intent.getStringExtra("byteIn"));
            }
            if (intent.getStringExtra("byteOut") != null) {
                binding.upload.setText(intent.getStringExtra("byteOut"));
            }
        }
    };

    /**
     * BroadcastService's COUNTDOWN_BR: the connected time as "mm:ss".
     */
    private final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The text is shown as received, without parsing; a null extra leaves the view empty.
            binding.duration.setText(intent.getStringExtra("countdown"));
        }
    };

    /**
     * param1 is not stored, and the bundle stays empty.
     */
    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        ((StartActivity) requireActivity()).setServerStartListener(this);

        // The saved server is read again each time the view is created, replacing any config
        // StartnewServer set earlier.
        server = new ServerPrefs(requireActivity()).getServer();
        showServer();
        // The starting state comes only from the service's connected flag, so a session that is
        // still connecting shows DISCONNECTED until the next state broadcast.
        showState(OpenVPNService.isConnected() ? "CONNECTED" : "DISCONNECTED");

        binding.selectCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OpenVpnListener) requireActivity()).openvpnlist("");
            }
        });
        binding.buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CONNECTING counts as running, so a tap during the handshake stops it instead of
                // starting a second connection. An empty profile path means nothing is ready to
                // connect, so that tap opens the list instead.
                if (vpnState.equals("CONNECTING") || vpnState.equals("CONNECTED")) {
                    OpenVPNService.stopVpn();
                } else if (server.getOvpn().isEmpty()) {
                    ((OpenVpnListener) requireActivity()).openvpnlist("");
                } else {
                    connect();
                }
            }
        });

        // This is a local broadcast, so only senders inside this process reach stateReceiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(stateReceiver, new IntentFilter("connectionState"));
        // On Android 13 and later the not-exported flag keeps other apps from delivering
        // COUNTDOWN_BR here; older versions register without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(countdownReceiver, new IntentFilter(BroadcastService.COUNTDOWN_BR), Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(countdownReceiver, new IntentFilter(BroadcastService.COUNTDOWN_BR));
        }

        // Fills this page's three ad containers, passing "StartActivity" as the screen name.
        NativeAdLoader.LoadNativeads(binding.fbFrameAds, binding.admobNativeLl, binding.mopubNative, requireActivity(), "StartActivity");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Each unregister matches a register in onCreateView, so the receivers stop writing to
        // binding once the view is gone.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(stateReceiver);
        requireContext().unregisterReceiver(countdownReceiver);
        super.onDestroyView();
    }

    /**
     * Called by StartActivity.newServer once a server is picked (and its profile downloaded):
     * shows it and connects to it, ending a running session first.
     */
    @Override
    public void StartnewServer(ServerConfig config) {
        server = config;
        RefreshState.refreshadapter = true;
        showServer();
        // Only a connected session is stopped first; a CONNECTING one is not, and connect runs
        // right away in either case.
        if (OpenVPNService.isConnected()) {
            OpenVPNService.stopVpn();
        }
        connect();
    }

    private void connect() {
        // An interstitial is requested before every connect, whether it comes from the button or
        // from StartnewServer.
        InterstitialAds.ShowInterstitial(requireActivity(), "StartActivity");
        // The path is passed unchecked here; only the button path tests it for emptiness first.
        OpenVPNService.startVpn(requireContext(), server.getOvpn());
    }

    private void showServer() {
        // An empty country leaves the previous name and flag on screen.
        if (server.getCountry().isEmpty()) {
            return;
        }
        binding.countryname.setText(server.getCountry());
        // The flag is loaded from its URL into countryflag, with the request tied to this
        // fragment's lifecycle.
        Glide.with(this).load(server.getFlagUrl()).into(binding.countryflag);
    }

    private void showState(String state) {
        // The state is stored before the switch, so even an unknown string becomes vpnState while
        // the view stays unchanged.
        vpnState = state;
        switch (state) {
            case "CONNECTING":
                binding.progressIndeterminateCircular.setVisibility(View.VISIBLE);
                binding.tvDownload.setText(R.string.connecting);
                break;
            case "CONNECTED":
                binding.progressIndeterminateCircular.setVisibility(View.GONE);
                binding.tvDownload.setText(R.string.disconnect);
                // If CONNECTED arrives again, startService is called again on the service that is
                // already running.
                requireContext().startService(new Intent(requireContext(), BroadcastService.class));
                break;
            case "DISCONNECTED":
            case "NOPROCESS":
                binding.progressIndeterminateCircular.setVisibility(View.GONE);
                binding.tvDownload.setText(R.string.connect);
                // NOPROCESS is handled exactly like DISCONNECTED: the shown time resets to
                // zero_time and the time service stops.
                binding.duration.setText(R.string.zero_time);
                requireContext().stopService(new Intent(requireContext(), BroadcastService.class));
                break;
        }
    }
}
