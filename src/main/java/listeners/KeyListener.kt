/*
 * Turns the back key on the no-internet dialog into a plain dismissal, and leaves DismissListener
 * to decide whether the dialog reopens.
 */
package listeners

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Mode 2: back on LocationActivity's no-internet dialog dismisses it (the dismiss listener shows it
 * again while offline); the key is always left to default handling.
 */
class KeyListener(private val owner: Any, private val dialog: Dialog, private val mode: Int) :
    DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        when (mode) {
            // The key-down and the key-up of one press both match, so dismiss runs twice for each
            // press.
            2 -> if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
        }
        return false
    }
}
