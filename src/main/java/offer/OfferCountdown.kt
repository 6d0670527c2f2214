/*
 * Holds the offer's running state in memory and opens its private preferences file when the object
 * is constructed; OfferCountDownTimer keeps both updated.
 */
package offer

import android.content.Context
import android.content.SharedPreferences
import quarato.securevpn.freevpn.common.Myappliaction

/**
 * State of the limited-time offer; the time left persists under "millisLeft".
 */
class OfferCountdown {
    /**
     * Needs Myappliaction.context at construction; the !! throws if it is unset.
     */
    val preferences: SharedPreferences =
        Myappliaction.context!!.getSharedPreferences("offer_countdown", Context.MODE_PRIVATE)
    var millisLeft: Long = 0
    var endTime: Long = 0
    var isRunning: Boolean = false
}
