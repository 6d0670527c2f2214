/*
 * Runs a timed subscription offer screen. It draws edge to edge, registers a receiver that updates
 * a countdown label or closes the screen on broadcast, and connects a Play Billing client whose
 * purchase updates go to purchaseListener. Every resume queries owned subscriptions again. The
 * asynchronous results arrive in BillingCallback objects created with different numbers.
 * handlePurchase turns a completed purchase into a celebration dialog, a stored premium flag and
 * an acknowledgement. All the billing calls use billingClient, so it must be built in onCreate
 * before any of them run.
 */
package quarato.securevpn.freevpn.presentation.offer

import listeners.BillingStateListener

import callbacks.AnimatorEndListener

import offerscreen.BillingCallback
import offerscreen.OfferClickListener

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.facebook.shimmer.ShimmerFrameLayout

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.utils.Premium
import quarato.securevpn.freevpn.common.utils.get_firsttime_offer
import quarato.securevpn.freevpn.common.utils.set_firsttime_offer
import quarato.securevpn.freevpn.common.utils.setIsPremium
import quarato.securevpn.freevpn.presentation.main.MainActivity

class OfferActivity : AppCompatActivity() {
    val purchaseListener = BillingCallback(this, 1)
    /**
     * Read once, when the activity object is created.
     */
    val monthlyOfferKey: String = Premium.monthlyofferkey
    var premiumDialog: Dialog? = null

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    var billingClient: BillingClient? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.apply {
            val attributes: WindowManager.LayoutParams = attributes
            //remove this flag
            attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            this.attributes = attributes
            this?.statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.activity_offer_premium)
        // The registerReceiver overload that takes an export flag exists from API 26. On older
        // devices the receiver is never registered, so no timer updates arrive.
        // RECEIVER_NOT_EXPORTED keeps other apps from sending the two actions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val filter = IntentFilter("ACTION_UPDATE_OFFER_TIMER")
            filter.addAction("ACTION_CLOSE_OFFER_ACTIVITY")
            registerReceiver(offerTimerReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        }

    findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener(OfferClickListener(this, 0))
    // Adds strike-through to the label's existing paint flags without clearing the others.
    findViewById<TextView>(R.id.monthly_textview_offer).paintFlags=findViewById<TextView>(R.id.monthly_textview_offer).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    // The billing library needs enablePendingPurchases before build; purchase updates from a
    // billing flow reach purchaseListener.
    billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build()
    billingClient!!.startConnection(BillingStateListener(this, 20))
    findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container_offer).setOnClickListener(OfferClickListener(this, 1))
    findViewById<TextView>(R.id.privacy_policy_offer).setOnClickListener(OfferClickListener(this, 2))
}


    override fun onResume() {
    super.onResume()
    // Repeats on every resume, so purchases made while this screen was hidden are seen on return.
    // The result goes to a BillingCallback.
    billingClient!!.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build(),
        BillingCallback(this, 0)
    )
}



    override fun onBackPressed() {
        // The first back press ever, tracked by a stored flag, opens MainActivity on top without
        // finishing this screen. Every later back press just finishes it.
        if (!get_firsttime_offer(this)) {
            set_firsttime_offer(this, true) // Set the flag to indicate that onBackPressed has been called
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            finish()
        }
    }

    val offerTimerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "ACTION_UPDATE_OFFER_TIMER") {
                // Example: millisLeft 3,725,000 gives 3725 s and prints 01:02:05. A missing extra
                // prints 00:00:00, and hours are not wrapped, so 25 hours print as 25.
                val seconds = intent.getLongExtra("millisLeft", 0) / 1000
                findViewById<TextView>(R.id.offer_timer_text).text =
                    String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            } else if (intent.action == "ACTION_CLOSE_OFFER_ACTIVITY") {
                finish()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // This throws when the receiver was never registered, as on devices below API 26; the
        // catch lets destruction continue.
        try {
            unregisterReceiver(offerTimerReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Whatever its name, the argument is sent as a subscription product ID. A null value throws at
     * the !! before any query is made, and the details arrive later in a BillingCallback.
     */
    fun querySubscription(purchaseToken: String?) {
        val subscriptionParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(purchaseToken!!)
                        .setProductType(BillingClient.SkuType.SUBS)
                        .build()
                )
            ).build()
        billingClient!!.queryProductDetailsAsync(
            subscriptionParams,
            BillingCallback(this, 2)
        )
    }
    /**
     * Ignores a null purchase and any state other than PURCHASED, such as pending.
     */
    fun handlePurchase(purchase: Purchase?) {
        purchase?.let {
            if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // The dialog and the stored premium flag are set only while the activity is not
                // finishing. The acknowledgement below runs either way.
                if (!isFinishing) {
                    premiumDialog = Dialog(this)
                    premiumDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

                    premiumDialog!!.setContentView(R.layout.premium_layout)

                    val lp = WindowManager.LayoutParams()
                    lp.copyFrom(premiumDialog!!.window!!.attributes)
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                    lp.gravity = Gravity.CENTER

                    // The transparent window background leaves only the layout's own drawing
                    // visible around the animation.
                    premiumDialog!!.window!!.setBackgroundDrawable(
                        ColorDrawable(
                            Color.TRANSPARENT
                        )
                    )
                    premiumDialog!!.window!!.attributes = lp

                    val lottieAnimationView = premiumDialog!!.findViewById<LottieAnimationView>(R.id.animationView)
                    lottieAnimationView.setImageAssetsFolder("premium_done/images")
                    lottieAnimationView.setAnimation("premium_done/data.json")
                    // Zero repeats plays the animation once, so the end listener fires a single
                    // time when it finishes.
                    lottieAnimationView.repeatCount = 0
                    lottieAnimationView.playAnimation()

                    premiumDialog!!.show()
                    setIsPremium(this, true)
                    lottieAnimationView.addAnimatorListener(AnimatorEndListener(this, 2))
                }
                // Play Billing reverses purchases that are never acknowledged, so only
                // unacknowledged ones make this call. The result is reported to a BillingCallback.
                if (!it.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(it.purchaseToken)
                            .build()
                    billingClient!!.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        BillingCallback(this, 3)
                    )
                }
            }
        }
    }
    }
