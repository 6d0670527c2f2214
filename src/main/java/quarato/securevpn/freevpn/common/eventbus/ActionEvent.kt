/*
 * Wraps an action string as an event, with one shared instance for removing the server list
 * fragment.
 */
package quarato.securevpn.freevpn.common.eventbus

import quarato.securevpn.freevpn.common.utils.Action

class ActionEvent(val action: String) {
    companion object{
        val removeServerListFragment = ActionEvent(Action.ACTION_REMOVE_SERVER_LIST_FRAGMENT)
    }
}
