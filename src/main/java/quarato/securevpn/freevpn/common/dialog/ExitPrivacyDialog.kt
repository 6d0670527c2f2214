/*
 * Shows a borderless, centred, full-width confirmation dialog with two buttons: one only closes
 * the dialog, the other closes it and finishes the owning activity together with the activities
 * below it in the task that share its affinity.
 */
package quarato.securevpn.freevpn.common.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import quarato.securevpn.freevpn.R

class ExitPrivacyDialog(private val context: Activity): Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.privacy_exit_dailog)
        val params = WindowManager.LayoutParams()
        // Starts from the window's current attributes, so only width, height and gravity change.
        params.copyFrom(window!!.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.attributes = params
        initView()
    }

    private fun initView() {
        val tvStay = this.findViewById<TextView>(R.id.tvPositive)
        val tvExit = findViewById<TextView>(R.id.tvNegative)
        tvExit.setOnClickListener {
            dismiss()
            // Dismissing first keeps the dialog from outliving the activities that finishAffinity
            // closes.
            context.finishAffinity()
        }

        tvStay.setOnClickListener {
            dismiss()
        }

    }
}
