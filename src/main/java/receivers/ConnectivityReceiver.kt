/*
 * Forwards broadcasts to a HomePresenter by mode; only mode 2 acts, passing the "state" extra to
 * the presenter's current view.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import quarato.securevpn.freevpn.presentation.home.HomePresenter

class ConnectivityReceiver(private val owner: HomePresenter, private val mode: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (mode) {
            2 -> {
                // "connectionState": hands the VPN state to the home view; ticks without a state
                // leave it as it is
                val state = intent.getStringExtra("state") ?: return
                // If the presenter has no view at that moment, the state is dropped.
                owner.getView()?.updateConnectionState(state)
            }
        }
    }
}
