/*
 * Dispatches clicks on OfferActivity by mode. The owner must be an OfferActivity for every mode,
 * because the cast happens before the mode is read.
 */
package offerscreen

import android.content.Intent
import android.net.Uri
import android.view.View
import quarato.securevpn.freevpn.presentation.offer.OfferActivity

/**
 * Clicks of OfferActivity: 0 closes the screen (its own back path), 1 buys the monthly offer,
 * 2 opens the privacy policy.
 */
class OfferClickListener(private val owner: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = owner as OfferActivity
        when (mode) {
            0 -> activity.onBackPressed()
            // Starts the subscription query for the monthly key; BillingCallback in mode 2 turns
            // the answer into the purchase flow.
            1 -> activity.querySubscription(activity.monthlyOfferKey)
            // Opens the policy page in whichever app handles web links.
            2 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy/home")))
        }
    }
}
