/*
 * Reads the owner's ConnectivityManager on each click, so the answer reflects the network at that
 * moment rather than when the dialog was built.
 */
package listeners

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import quarato.securevpn.freevpn.presentation.location.LocationActivity

/**
 * Mode 2: Refresh of LocationActivity's no-internet dialog closes it only once a network is
 * connected.
 */
class RefreshClickListener(private val mode: Int, private val owner: Any, private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            2 -> {
                val connectivityManager = (owner as LocationActivity)
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (connectivityManager.activeNetworkInfo?.isConnected == true) {
                    // This dismissal triggers DismissListener, whose own check then finds the
                    // network connected and leaves the dialog closed.
                    dialog.dismiss()
                }
            }
        }
    }
}
