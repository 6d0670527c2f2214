/*
 * Event pairing a possibly null server with a change flag; the private constructor forces creation
 * through init.
 */
package quarato.securevpn.freevpn.common.eventbus

import quarato.securevpn.freevpn.domain.model.Server

data class ServerEvent private constructor(val value: Server?, val change: Boolean) {
    companion object {
        fun init(server: Server?, change: Boolean) = ServerEvent(server, change)
    }
}
