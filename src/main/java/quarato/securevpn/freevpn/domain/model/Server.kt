/*
 * Plain data holder for one server entry. As a data class, two servers are equal when all five
 * fields match, which ServerListFragment uses to tell whether the choice changed.
 */
package quarato.securevpn.freevpn.domain.model

/**
 * One document of the Firestore collection "Servers"; ovpn holds the OpenVPN profile text.
 * Every field has a default, so the no-argument constructor the document mapping needs exists.
 */
data class Server(
    var country: String? = null,
    var ipAddress: String? = null,
    var state: String? = null,
    var flag: String? = null,
    var ovpn: String? = null
) {
    companion object {
        /**
         * The server chosen in the list, which the home tab connects to.
         */
        var draft: Server? = null
    }
}
