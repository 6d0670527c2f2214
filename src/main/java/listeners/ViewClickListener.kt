/*
 * Routes a click on LocationActivity to the screen's back handling; clicks with any other mode are
 * ignored.
 */
package listeners

import android.view.View
import quarato.securevpn.freevpn.presentation.location.LocationActivity

/**
 * Click handler of LocationActivity; mode 1 is the back arrow.
 */
class ViewClickListener(private val owner: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            1 -> (owner as LocationActivity).onBackPressed()
        }
    }
}
