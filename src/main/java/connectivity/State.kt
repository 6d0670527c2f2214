/*
 * There are only two values, with no separate connecting or unknown state.
 */
package connectivity

/**
 * Network state as the system reports it.
 */
enum class State {
    CONNECTED,
    DISCONNECTED
}
