/*
 * Keeps OfferCountdown's in-memory fields and its preferences in step on every tick and at the
 * end, and informs screens through broadcasts limited to this package. Any mode other than 0
 * leaves both callbacks inert.
 */
package offer

import android.content.Intent
import android.os.CountDownTimer
import quarato.securevpn.freevpn.common.Myappliaction
import quarato.securevpn.freevpn.common.utils.Action
import quarato.securevpn.freevpn.common.utils.setOfferEnd

/**
 * Counts the offer down once a second (mode 0, the one Myappliaction starts). Each tick keeps the
 * time left in the model's preferences and broadcasts ACTION_UPDATE_OFFER_TIMER (extra "millisLeft")
 * to this app's package; at the end the offer's end is recorded, so it does not restart, and
 * ACTION_CLOSE_OFFER_ACTIVITY closes an open offer screen.
 */
class OfferCountDownTimer(private val model: OfferCountdown, millis: Long, private val mode: Int) :
    CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                model.millisLeft = millisUntilFinished
                // apply writes to disk asynchronously, so a tick every second does not wait on
                // storage.
                model.preferences.edit().putLong("millisLeft", millisUntilFinished).apply()
                // Myappliaction.context must be set before the first tick, because the !! throws
                // otherwise.
                val context = Myappliaction.context!!
                // setPackage limits delivery to receivers inside this app.
                context.sendBroadcast(
                    Intent(Action.ACTION_UPDATE_OFFER_TIMER)
                        .setPackage(context.packageName)
                        .putExtra("millisLeft", millisUntilFinished)
                )
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            0 -> {
                // The last tick usually leaves some milliseconds behind, so the model and storage
                // are set to 0 here and isRunning is cleared.
                model.millisLeft = 0
                model.isRunning = false
                model.preferences.edit().putLong("millisLeft", 0).apply()
                val context = Myappliaction.context!!
                setOfferEnd(context, true)
                context.sendBroadcast(Intent("ACTION_CLOSE_OFFER_ACTIVITY").setPackage(context.packageName))
            }
        }
    }
}
