/*
 * Maps the deprecated NetworkInfo check onto the two-value State, with the deprecation warnings
 * suppressed.
 */
package connectivity

import android.net.ConnectivityManager

/**
 * Reads the state from the system ConnectivityManager on each request; refresh() notifies the
 * listeners when it differs from the last state they were told.
 */
@Suppress("DEPRECATION")
class ConnectivityStateProvider(private val connectivityManager: ConnectivityManager) : Provider {
    override val listeners: MutableSet<StateListener> = LinkedHashSet()
    /**
     * This is null before the first refresh, so the first call always notifies, e.g. with
     * DISCONNECTED.
     */
    private var lastState: State? = null

    /**
     * A missing active network counts as DISCONNECTED.
     */
    override val currentState: State
        get() = if (connectivityManager.activeNetworkInfo?.isConnected == true) State.CONNECTED else State.DISCONNECTED

    override fun refresh() {
        val state = currentState
        if (state != lastState) {
            lastState = state
            // The loop runs over a copy, so a listener may add or remove listeners during its
            // callback.
            for (listener in listeners.toList()) {
                listener.onStateChange(state)
            }
        }
    }
}
