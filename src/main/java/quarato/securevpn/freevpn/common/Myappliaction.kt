/*
 * Sets up process-wide state when the application starts and exposes it through static companion
 * members, which other code reads without a reference to the app. onCreate fills the static
 * context, preferences and editor, so every companion accessor that dereferences them must run
 * after it. It also starts an asynchronous subscription check that records premium status, and it
 * resumes or starts a timed offer countdown. The companion stores ad unit IDs, an ad count and
 * update flags in the "ps" preferences file, falling back to string resources or fixed defaults
 * when a key is absent.
 */
package quarato.securevpn.freevpn.common

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams

import quarato.securevpn.freevpn.MyApplication
import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.di.component.AppComponent
import quarato.securevpn.freevpn.common.di.component.DaggerAppComponent
import quarato.securevpn.freevpn.common.utils.getOfferEnd
import quarato.securevpn.freevpn.common.utils.setIsPremium
import quarato.securevpn.freevpn.presentation.split.managers.SessionManager

import offer.OfferCountDownTimer
import offer.OfferCountdown

open class Myappliaction : MyApplication() {


    override fun onCreate() {
        super.onCreate()
        context = this
        myappliaction = this
        // Copies the manager held by the parent class into this class's companion field.
        appOpenManager = MyApplication.appOpenManager

        try {
            // SessionManager failures are printed and do not stop startup.
            SessionManager.init(applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        preferences = getSharedPreferences("ps", MODE_PRIVATE)
        // preferences and mEditor are set here, before purchasedCheck and the offer code run and
        // before any companion accessor can use them.
        mEditor = preferences?.edit()

        // From Android P onward, each process that uses WebView needs its own data directory. Only
        // processes other than the main one, whose name equals the package name, get a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
        }

        purchasedCheck()
        val model = OfferCountdown()
        // A saved value of 0, or no saved value, means the offer starts fresh.
        val millisLeft = model.preferences.getLong("millisLeft", 0)
        if (!getOfferEnd(context!!)) {
            // without saved time left the offer runs for one day
            model.millisLeft = if (millisLeft == 0L) 86400000L else millisLeft
            // For example, a saved 3600000 ms gives an end time one hour from now.
            model.endTime = System.currentTimeMillis() + model.millisLeft
            val countdownTimer = OfferCountDownTimer(model, model.millisLeft, 0)
            countdownTimer.start()
            model.isRunning = true
        }

    }

    private fun purchasedCheck() {
        // purchase updates are not handled here
        billingClient_new = BillingClient.newBuilder(this).setListener { _, _ -> }.enablePendingPurchases().build()
        // The connection completes asynchronously, so setIsPremium runs later and not before
        // onCreate returns.
        billingClient_new!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Response code 0 is the billing library's OK result. Only then are subscriptions
                // queried, and any other result marks the user as not premium.
                if (billingResult.responseCode == 0) {
                    if (billingClient_new != null) {
                        val builder = QueryPurchasesParams.newBuilder()
                        builder.setProductType(BillingClient.SkuType.SUBS)
                        val build = builder.build()
                        // Any returned subscription purchase counts as premium, and an empty list
                        // clears premium status.
                        billingClient_new!!.queryPurchasesAsync(build) { _, list ->
                            setIsPremium(
                                context!!, !list.isEmpty()
                            )
                        }
                    }
                } else setIsPremium(context!!, false)
            }

            // A lost connection is not retried, so premium status stays as it was last set.
            override fun onBillingServiceDisconnected() {}
        })
    }

    companion object {
        var appOpenManager: AppOpenManager? = null
        var billingClient_new: BillingClient? = null
        var context: Context? = null
        var myappliaction: Myappliaction? = null
        var preferences: SharedPreferences? = null
        var mEditor: SharedPreferences.Editor? = null

        /**
         * Built on first access from myappliaction, so reading appComponent before onCreate fails
         * with a null dereference.
         */
        val appComponent: AppComponent by lazy {
            DaggerAppComponent
                .builder()
                .application(myappliaction!!)
                .build()
        }

        fun set_HomeScreenAds(isHomeAds: Boolean) {
            // commit writes synchronously, and its result is ignored. Setters guarded by mEditor
            // != null do nothing before onCreate, while unguarded ones such as setAppLiveStatus
            // throw instead.
            if (mEditor != null) mEditor!!.putBoolean("homeScreenAds", isHomeAds)?.commit()
        }

        fun setAppLiveStatus(isAppLive_status: Boolean) {
            mEditor!!.putBoolean("appLiveStatus", isAppLive_status).commit()
        }

        /**
         * appLiveStatus and updateStatus default to true when never set.
         */
        val appLiveStatus: Boolean
            get() = preferences!!.getBoolean("appLiveStatus", true)

        val updateStatus: Boolean
            get() = preferences!!.getBoolean("updateStatus", true)

        val newPackage: String?
            get() = preferences!!.getString("newPackage", "")

        /**
         * updateType defaults to 0, and newPackage defaults to an empty string.
         */
        val updateType: Int
            get() = preferences!!.getInt("updateType", 0)

        // Setter
        fun setUpdateStatus(update: Boolean) {
            mEditor!!.putBoolean("updateStatus", update).commit()
        }

        fun setNewPackage(newPackage: String?) {
            mEditor!!.putString("newPackage", newPackage).commit()
        }

        fun setUpdateType(updateType: Int) {
            mEditor!!.putInt("updateType", updateType).commit()
        }

        fun get_HomeScreenAds(): Boolean {
            return preferences!!.getBoolean("homeScreenAds", false)
        }

        fun get_Ads_Count(): Int? {
            // Returns null before onCreate has set preferences, otherwise the stored count or 3.
            return if (preferences != null) preferences!!.getInt("adsInt_count", 3) else null
        }

        fun set_Ads_Count(ads_count: Int) {
            if (mEditor != null) mEditor!!.putInt("adsInt_count", ads_count)?.commit()
        }

        fun get_Admob_interstitial_Id(): String? {
            // An ID saved by the matching setter overrides the string resource default. The
            // resource lookup needs context and runs even when a stored value exists.
            return if (preferences != null) preferences!!.getString(
                "Admob_interstitial_Id",
                context!!.getString(R.string.interads)
            ) else null
        }

        fun set_Admob_interstitial_Id(intrAd: String?) {
            if (mEditor != null) mEditor!!.putString("Admob_interstitial_Id", intrAd)?.commit()
        }

        fun get_Admob_native_Id(): String? {
            return if (preferences != null) preferences!!.getString(
                "Admob_native_Id",
                context!!.getString(R.string.nativeads)
            ) else null
        }

        fun set_Admob_native_Id(nativeAd: String?) {
            if (mEditor != null) mEditor!!.putString("Admob_native_Id", nativeAd)?.commit()
        }

        fun get_Admob_openapp(): String? {
            // AppOpenManager.fetchAd reads this ID when it loads an app-open ad.
            return if (preferences != null) preferences!!.getString(
                "Admob_open_Id_new",
                context!!.getString(R.string.openapp)
            ) else null
        }

        fun set_Admob_openapp(openAd: String?) {
            if (mEditor != null) mEditor!!.putString("Admob_open_Id_new", openAd)?.commit()
        }

        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Reports whether the active network is connected. With no active network, it returns
            // false.
            if (connectivityManager.activeNetworkInfo != null) return connectivityManager.activeNetworkInfo!!.isConnected
            return false
        }
    }
}
