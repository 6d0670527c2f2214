/*
 * listeners is mutable, so callers add and remove themselves directly.
 */
package connectivity

/**
 * Holds the current network state and tells registered listeners when refresh() finds it changed.
 */
interface Provider {
    val listeners: MutableSet<StateListener>
    val currentState: State
    fun refresh()
}
