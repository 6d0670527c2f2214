package quarato.securevpn.freevpn.common.eventbus

/**
 * Not a data class, so two instances with the same action are never equal.
 */
class ActionEvent(val action: String) {
    companion object{
        val removeSearchListFragment = ActionEvent("ACTION_REMOVE_SERVER_LIST_FRAGMENT")
    }
}
