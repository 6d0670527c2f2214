/*
 * One click handler reused across modes; mode 4 runs InternetSpeedActivity's speed test through
 * the thread stored on that activity.
 */
package callbacks

import android.view.View
import java.text.DecimalFormat
import quarato.securevpn.freevpn.presentation.networkspeed.InternetSpeedActivity
import speedtest.SpeedTestThread

/**
 * Mode 4: Start of InternetSpeedActivity. The screen's waiting SpeedTestThread runs the test; once
 * a test has ended, a new thread is started for the next one. A tap during a test is ignored.
 */
class RefreshClickListener(private val mode: Int, private val owner: Any, private val format: DecimalFormat) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            4 -> {
                val activity = owner as InternetSpeedActivity
                var thread = activity.speedTestThread
                // A missing or finished thread is replaced and started, while a live one is
                // reused. For example, a second tap during a test finds the first thread alive and
                // only calls begin.
                if (thread == null || !thread.isAlive) {
                    thread = SpeedTestThread()
                    activity.speedTestThread = thread
                    thread.start()
                }
                // begin is called on every tap, whether the thread is new or old, and the format
                // is passed through unchanged.
                thread.begin(activity, format)
            }
        }
    }
}
