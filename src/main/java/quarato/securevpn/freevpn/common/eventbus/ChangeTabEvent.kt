/*
 * Event carrying a bottom navigation tab index, with shared instances for the premium and home
 * tabs; data class equality compares by index.
 */
package quarato.securevpn.freevpn.common.eventbus

import quarato.securevpn.freevpn.common.widget.bottomnav.BottomNavBar

data class ChangeTabEvent(val tabIndex: Int) {
    companion object {
        val premium = ChangeTabEvent(BottomNavBar.TAB_PREMIUM)
        val home = ChangeTabEvent(BottomNavBar.TAB_HOME)
    }
}
