/*
 * Shows a centered confirmation dialog with two buttons. The negative button only closes the
 * dialog. The positive button closes it, opens the VPN disconnect screen and posts an event asking
 * for the home tab.
 */
package quarato.securevpn.freevpn.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import de.blinkt.openvpn.DisconnectVPNActivity

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.eventbus.ChangeTabEvent
import quarato.securevpn.freevpn.common.utils.postEvent

internal class SplitDialog(private val context: Activity) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.split_confirm_dailog)
        // The window's current attributes are copied first, so only width, height and gravity
        // change and the other window settings are kept.
        val windowLayoutParams = WindowManager.LayoutParams()
        windowLayoutParams.copyFrom(window!!.attributes)
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowLayoutParams.gravity = Gravity.CENTER
        // A transparent background hides the default dialog frame, so only the inflated layout is
        // drawn.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.attributes = windowLayoutParams
        // This must run after setContentView, because it looks up the buttons inside the inflated
        // layout.
        initView()
    }

    private fun initView() {
        val tvPositive = findViewById<TextView>(R.id.tvPositive)
        val tvNegative = findViewById<TextView>(R.id.tvNegative)
        tvNegative.setOnClickListener { v: View? -> onNegativeClick(v) }
        tvPositive.setOnClickListener { v: View? -> onPositiveClick(v) }
    }

    private fun onNegativeClick(v: View?) {
        dismiss()
    }

    private fun onPositiveClick(v: View?) {
        dismiss()
        // The disconnect screen is started from the owning activity, which stays valid after this
        // dialog is dismissed.
        context.startActivity(
            Intent(
                context,
                DisconnectVPNActivity::class.java
            )
        )
        // Posted after the disconnect screen starts; the event carries the home tab index from
        // BottomNavBar.
        postEvent(ChangeTabEvent.home)
    }
}
