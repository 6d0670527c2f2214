/*
 * Maps a connectivity State to a yes or no answer; only State.CONNECTED counts as connected.
 */
package network

import connectivity.State

object NetworkUtils {
    fun isConnected(state: State): Boolean {
        return state == State.CONNECTED
    }
}
