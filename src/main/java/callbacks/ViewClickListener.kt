/*
 * Only mode 2 does anything, and it requires a SecurityActivity as owner; any other mode ignores
 * the click.
 */
package callbacks

import android.view.View
import quarato.securevpn.freevpn.presentation.security.SecurityActivity

/**
 * Click handler of SecurityActivity; mode 2 is the back arrow.
 */
class ViewClickListener(private val owner: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            2 -> (owner as SecurityActivity).onBackPressed()
        }
    }
}
