/*
 * Adds to BaseView the call that delivers the loaded servers to the screen.
 */
package serverlist

import quarato.securevpn.freevpn.common.base.BaseView
import quarato.securevpn.freevpn.domain.model.Server

interface ServerListView : BaseView {
    fun showServers(servers: List<Server>)
}
