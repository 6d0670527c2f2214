/*
 * Receives the new State from Provider.refresh, once for each actual change.
 */
package connectivity

interface StateListener {
    fun onStateChange(state: State)
}
