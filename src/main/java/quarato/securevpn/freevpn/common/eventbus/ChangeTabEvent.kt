package quarato.securevpn.freevpn.common.eventbus

/**
 * Equality compares tabIndex only, so posting home twice yields equal events.
 */
data class ChangeTabEvent(val tabIndex: Int) {
    companion object {
        val premium = ChangeTabEvent(3)
        val home = ChangeTabEvent(0)
    }
}
