/*
 * Stops the VPN through OpenVPNService's static stopVpn, without checking the current connection
 * state.
 */
package e.a.a.n;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Called by BroadcastService when a free user's connected time reaches 25:00.
 */
public class AdsHelper {

    /**
     * Ends the free session: the VPN connection is stopped.
     */
    public static void onFreeTimeExpired() {
        OpenVPNService.stopVpn();
    }
}
