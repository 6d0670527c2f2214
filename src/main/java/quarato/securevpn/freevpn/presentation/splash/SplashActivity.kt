/*
 * Routes app startup either to the terms screen or to the main screen, depending on
 * get_firsttime_policy. Without an active network it routes at once. With a network it creates a
 * Firestore user record for the device if none exists, loads the ad configuration document into
 * the companion fields and Myappliaction's setters, and starts a countdown whose end calls
 * navigateNext. navigateNext cancels that countdown, lowers the open-app ad flag raised in
 * onCreate, starts the chosen screen and finishes the splash. Back presses are swallowed while the
 * splash is showing.
 */
package quarato.securevpn.freevpn.presentation.splash

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import quarato.securevpn.freevpn.common.Myappliaction
import quarato.securevpn.freevpn.common.utils.FirestoreData
import quarato.securevpn.freevpn.common.utils.InterstitialAdsData
import quarato.securevpn.freevpn.common.utils.NativeAdsData
import quarato.securevpn.freevpn.common.utils.OpenAppData
import quarato.securevpn.freevpn.common.utils.Users
import quarato.securevpn.freevpn.common.utils.getIsPremium
import quarato.securevpn.freevpn.common.utils.get_firsttime_policy
import quarato.securevpn.freevpn.presentation.main.MainActivity
import quarato.securevpn.freevpn.presentation.privacy.TremsConditionActivity

import u3.g_2

/**
 * Covers the deprecated activeNetworkInfo, isConnected and onBackPressed calls used below.
 */
@Suppress("DEPRECATION")
class SplashActivity : AppCompatActivity() {

    /**
     * Kept in a field so that navigateNext and onDestroy can cancel the routing countdown.
     */
    var countDownTimer: CountDownTimer? = null
    private var firestore: FirebaseFirestore? = null
    private  var interstitialAd: InterstitialAd? =null

    protected var adShown = false
    private  var appOpenAd: AppOpenAd? = null

    /**
     * Companion fields belong to the class rather than to an instance, so the parsed ad
     * configuration outlives this activity.
     */
    companion object {
        var splashCounter = 0
        var currentUser: Users? = null
        var openAppData: OpenAppData? = null
        var nativeAdsData: NativeAdsData? = null
        var interstitialAdsData: InterstitialAdsData? = null
    }

    /**
     * Writes Users(id, 900) at users/<id>. onCreate calls this only after a successful read found
     * no such document.
     */
    private fun saveUser(id: String) {
        val user = firestore
            ?.collection("users")
            ?.document(id)
        val users= Users(id,900)
        user?.set(users)
            ?.addOnSuccessListener {

            }
            ?.addOnFailureListener {

            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        g_2.h(this@SplashActivity)

        runOnUiThread {
            object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {

                }
            }

                .apply {
                    this.start()
                }

        }

        MobileAds.initialize(this@SplashActivity)
        // The open-app ad manager's flag stays raised for as long as the splash is up;
        // navigateNext sets it back to false.
        Myappliaction.appOpenManager?.isAdShow=true

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {

            // This second check gates only the user record; the ad configuration fetch below runs
            // whenever the outer check passed.
            if (Myappliaction.isNetworkAvailable(this@SplashActivity)) {
                firestore = FirebaseFirestore.getInstance()
                // Using ANDROID_ID as the document key maps the same device to the same users
                // document on every launch.
                val ANDROID_ID =
                    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

                firestore?.collection("users")
                    ?.document(ANDROID_ID)?.get()?.addOnCompleteListener {
                        // A failed read writes nothing; a missing document leads to saveUser only
                        // when the read itself succeeded.
                        if (it.isSuccessful) {
                            if (it.result?.exists() == true) {

                            } else {
                                saveUser(ANDROID_ID)
                            }
                        }

                    }


            }

            val document = FirebaseFirestore.getInstance()
                .collection("Vpn_Ads_Live_1_39")
                .document("JQkEOtKJjcEwwIiPV91r")
            document.get()
                .addOnSuccessListener {
                    // Round-tripping the document's map through JSON lets Gson bind field names
                    // onto the typed FirestoreData classes instead of reading the map by hand.
                    val json = Gson().toJson(it.data)
                    val firestoreData = Gson().fromJson(json, FirestoreData::class.java)
                    openAppData = firestoreData.openAppData
                    nativeAdsData = firestoreData.nativeAdsData
                    interstitialAdsData = firestoreData.interstitalAdsData
                    // the app-wide switches and ad ids go to the stored settings
                    firestoreData.commonAppData?.let { common ->
                        common.appLiveStatus?.let { Myappliaction.setAppLiveStatus(it) }
                        // Like the line above, each ?.let skips a field that is absent, so a
                        // document lacking a key leaves the earlier value untouched.
                        common.homeScreenAds?.let { Myappliaction.set_HomeScreenAds(it) }
                        common.newPackage?.let { Myappliaction.setNewPackage(it) }
                        common.updateStatus?.let { Myappliaction.setUpdateStatus(it) }
                        common.updateType?.let { Myappliaction.setUpdateType(it) }
                        common.userClickCounter?.let { Myappliaction.set_Ads_Count(it) }
                        common.interstitalAdId?.let { Myappliaction.set_Admob_interstitial_Id(it) }
                        common.native_ads_id?.let { Myappliaction.set_Admob_native_Id(it) }
                        common.open_app_id?.let { Myappliaction.set_Admob_openapp(it) }
                    }

                }
                .addOnFailureListener {
                    // A failed fetch only shows its message; routing still waits for the
                    // countdown.
                    Toast.makeText(this@SplashActivity, it.message, Toast.LENGTH_SHORT).show()
                }


            val timerConnectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val timerNetworkInfo = timerConnectivityManager.activeNetworkInfo
            var timerMillis = 4000
            // This branch was entered with a connection, so the countdown is normally 15000 ms; it
            // falls back to 4000 ms only if the network dropped since the first check.
            if (timerNetworkInfo != null && timerNetworkInfo.isConnected) {
                timerMillis = 15000
            }
            countDownTimer = object : CountDownTimer(timerMillis.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    countDownTimer?.cancel()
                    // Routing happens when the countdown ends, whether or not the configuration
                    // fetch has completed.
                    navigateNext()
                }
            }.start()
        } else {
            // The offline path skips Firestore and the countdown and routes immediately.
            startActivity(
                if (!get_firsttime_policy(this@SplashActivity)) {
                    Intent(this@SplashActivity, TremsConditionActivity::class.java)
                } else {
                    Intent(this@SplashActivity, MainActivity::class.java)
                }
            )
            finish()
        }
    }

    fun loadSplashAds() {
        // Non-premium users wait 50000 ms and premium users wait 3000 ms before navigateNext runs.
        if (!getIsPremium(this@SplashActivity)) {
            lifecycleScope.launch(Dispatchers.Main) {
            }
            lifecycleScope.launch(Dispatchers.Main) {
                delay(50000)
                navigateNext()
            }


        } else {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    navigateNext()
                },
                3000
            )
        }
    }

    private fun navigateNext() {
        // Cancelling first stops the countdown from calling navigateNext a second time when
        // routing starts from another path.
        countDownTimer?.cancel()
        // the splash's hold on the open-app ad ends here
        Myappliaction.appOpenManager?.isAdShow = false
        startActivity(
            if (!get_firsttime_policy(this@SplashActivity)) {
                Intent(this@SplashActivity, TremsConditionActivity::class.java)
            } else Intent(this@SplashActivity, MainActivity::class.java)
        )
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // a splash that is gone leads nowhere; a recreated one runs its own timer
        countDownTimer?.cancel()
    }

    /**
     * The empty body swallows the back press, so the user cannot leave the splash before it
     * routes.
     */
    override fun onBackPressed() {

    }
}
