/*
 * The contract a home screen implements so that VPN connection state changes can be shown on it.
 */
package views

import quarato.securevpn.freevpn.common.base.BaseView

interface HomeView : BaseView {
    /**
     * The VPN state a "connectionState" broadcast carries (CONNECTING, CONNECTED, DISCONNECTED, ...).
     */
    fun updateConnectionState(state: String)
}
