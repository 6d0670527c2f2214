/*
 * Decides, on every dismissal of LocationActivity's no-internet dialog, whether the dialog comes
 * back. The check runs at dismiss time, after KeyListener or RefreshClickListener has closed it.
 */
package listeners

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import quarato.securevpn.freevpn.presentation.location.LocationActivity

/**
 * Mode 2: while LocationActivity is offline, a dismissed no-internet dialog is shown again.
 */
class DismissListener(private val owner: Any, private val mode: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (mode) {
            2 -> {
                val connectivityManager = (owner as LocationActivity)
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // No active network (null info) counts as offline, so the same dialog is shown
                // again.
                if (connectivityManager.activeNetworkInfo?.isConnected != true) {
                    (dialog as Dialog).show()
                }
            }
        }
    }
}
