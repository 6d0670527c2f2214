/*
 * One class serves four Play Billing listener interfaces. Each instance is built with a mode and
 * acts only in the callback that matches that mode, so an instance registered under another mode
 * ignores everything. Owned purchases and purchase updates share handlePurchases, while product
 * details become a billing flow for the first product's first offer.
 */
package offerscreen

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import quarato.securevpn.freevpn.presentation.offer.OfferActivity

/**
 * Play Billing answers of OfferActivity: 0 owned subscriptions (queryPurchasesAsync), 1 purchase
 * updates (the client's listener), 2 product details of the offer (queryProductDetailsAsync, then
 * the purchase flow), 3 acknowledgement. Purchases go to OfferActivity.handlePurchase on the main
 * thread.
 */
class BillingCallback(private val owner: Any, private val mode: Int) : PurchasesUpdatedListener,
    PurchasesResponseListener, ProductDetailsResponseListener, AcknowledgePurchaseResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        when (mode) {
            // Purchases already owned go through the same path as new ones, so an earlier purchase
            // is recognized whenever the screen queries again.
            0 -> handlePurchases(billingResult, purchases)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (mode) {
            // purchases may be null here; handlePurchases stops on a null list or on any non-OK
            // code, such as a cancelled flow.
            1 -> handlePurchases(billingResult, purchases)
        }
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        when (mode) {
            2 -> {
                // A failed lookup returns here without any message to the screen.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                val productDetails = productDetailsList.firstOrNull() ?: return
                // Only the first offer of the first product is used; a product without
                // subscription offers stops before any flow starts.
                val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
                val activity = owner as OfferActivity
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build()
                        )
                    ).build()
                // launchBillingFlow needs the activity and is posted to the UI thread, because
                // this callback is not guaranteed to arrive there; a null client skips the launch.
                activity.runOnUiThread { activity.billingClient?.launchBillingFlow(activity, flowParams) }
            }
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // mode 3: nothing follows the acknowledgement
    }

    private fun handlePurchases(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        val activity = owner as OfferActivity
        activity.runOnUiThread {
            // the query at connection and the one of onResume may both report the same purchase
            if (activity.premiumDialog?.isShowing == true) return@runOnUiThread
            // Each purchase goes to handlePurchase in list order; an empty list does nothing.
            for (purchase in purchases) {
                activity.handlePurchase(purchase)
            }
        }
    }
}
