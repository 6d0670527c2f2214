/*
 * Billing connection callback that acts only in mode 20. A successful setup starts an asynchronous
 * subscription query, whose answer BillingCallback handles in its mode 0.
 */
package listeners

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import offerscreen.BillingCallback
import quarato.securevpn.freevpn.presentation.offer.OfferActivity

/**
 * Mode 20: connection of OfferActivity's billing client. Once it is set up, the owned subscriptions
 * are asked for as in OfferActivity.onResume.
 */
class BillingStateListener(private val owner: Any, private val mode: Int) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (mode) {
            20 -> {
                // Any result other than OK ends here, with no query and no retry.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                val activity = owner as OfferActivity
                // If billingClient is null by now, no query is made.
                activity.billingClient?.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build(),
                    BillingCallback(activity, 0)
                )
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
