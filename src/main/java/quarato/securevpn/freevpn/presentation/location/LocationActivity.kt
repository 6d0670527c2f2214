/*
 * Runs an IP location lookup and shows ads around it. onCreate checks connectivity first. When
 * online, it starts a Volley JSON GET through initRequestQueue and picks a native ad layout by
 * screen height, or hides the ad area for premium users. When offline, it shows a no-connection
 * dialog with refresh, dismiss and key handlers. ResponseCallback receives the result, and
 * onDestroy frees the native ad and stops the queue.
 */
package quarato.securevpn.freevpn.presentation.location

import callbacks.ResponseCallback

import listeners.DismissListener
import listeners.KeyListener
import listeners.LazyInitializer
import listeners.RefreshClickListener
import listeners.ViewClickListener

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Display
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.Myappliaction
import quarato.securevpn.freevpn.common.utils.AdUtils
import quarato.securevpn.freevpn.common.utils.getIsPremium
import quarato.securevpn.freevpn.presentation.splash.SplashActivity

class LocationActivity : AppCompatActivity() {

    /**
     * Built from LazyInitializer; nothing is computed until its value is first read.
     */
    private val lazyState: Lazy<Any?> = lazy(LazyInitializer(this, 3))
    // its cache and network threads end with the screen
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_location)

        findViewById<View>(R.id.imgBack).setOnClickListener(ViewClickListener(this, 1))

        val frameLayoutNativeBanner: FrameLayout? = findViewById(R.id.frame_native)
        val textViewAdsSpace: TextView? = findViewById(R.id.textview_ads_space)

        // If the layout lacks either ad view, the rest of setup, including the lookup request, is
        // skipped.
        if (frameLayoutNativeBanner == null || textViewAdsSpace == null)
            return

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which sends control to the
        // offline dialog branch.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo

        // Check for network connectivity.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            initRequestQueue()

            val display: Display = this.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val height: Int = size.y

            // Premium users get no ads. Otherwise the display height in pixels picks the layout:
            // 1344 or more gets the full native ad, while 1280 gets the small button ad.
            if (!getIsPremium(this)) {
                if (height >= 1344) {
                    // The full ad appears only if SplashActivity has already filled nativeAdsData
                    // with a location_native entry; otherwise the ad views are left as laid out.
                    if (SplashActivity.nativeAdsData != null) {
                        val locationNative = SplashActivity.nativeAdsData!!.location_native
                        if (locationNative != null) {
                            AdUtils.showNativeAd(
                                this,
                                frameLayoutNativeBanner,
                                textViewAdsSpace,
                                locationNative
                            )
                        }
                    }

                } else {
                    AdUtils.showNativeSmallButtonBottom(
                        this,
                        frameLayoutNativeBanner,
                        textViewAdsSpace,
                        Myappliaction.get_Admob_native_Id()
                    )
                }
            } else {
                frameLayoutNativeBanner.visibility = View.GONE
                textViewAdsSpace.visibility = View.GONE
            }
        } else {
            // Offline case: only the ad spacer is hidden, the native frame is left as it is, and a
            // dialog on a transparent background offers a refresh.
            textViewAdsSpace.visibility = View.GONE
            try {
                val dialog = Dialog(this)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_nointernetconnection)
                val btnRefresh: TextView = dialog.findViewById(R.id.btnRefresh)
                btnRefresh.setOnClickListener(RefreshClickListener(2, this, dialog))
                dialog.setOnDismissListener(DismissListener(this, 2))
                try {
                    // Showing a dialog on a finishing activity can throw, so the show is guarded
                    // and any failure is only logged.
                    if (!this.isFinishing && !dialog.isShowing) {
                        dialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Attached after show, but it still receives later key events on the dialog.
                dialog.setOnKeyListener(KeyListener(this, dialog, 2))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the search animation and hides the ad spacer and the detail card before the request is
     * sent.
     */
    fun initRequestQueue() {
        findViewById<View>(R.id.location_find_animation).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textview_ads_space).visibility = View.GONE
        findViewById<View>(R.id.card_detail).visibility = View.GONE
        // Volley.newRequestQueue starts its worker threads at once; each call makes a new queue
        // and stores it in the field so onDestroy can stop it.
        val requestQueue = Volley.newRequestQueue(applicationContext)
        this.requestQueue = requestQueue
        // The endpoint can be overridden with the freevpn.iplookup.url system property, otherwise
        // the default lookup address is used; ResponseCallback instances handle both the success
        // and the error path.
        val request = JsonObjectRequest(
            Request.Method.GET,
            System.getProperty("freevpn.iplookup.url", "http://ip-api.com/json/"),
            null,
            ResponseCallback(this, 14),
            ResponseCallback(this, 14)
        )
        requestQueue.add(request)
    }

    override fun onBackPressed() {
        // The location_back flag is null when SplashActivity holds no interstitial data; finish()
        // follows right away, without waiting for the ad.
        AdUtils.showInterstitialAd(
            this,
            SplashActivity.interstitialAdsData?.location_back?.enableAds
        )
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.nativeDestroy()
        // requestQueue stays null when onCreate returned early or took the offline branch, so the
        // safe call skips stopping in those cases.
        requestQueue?.stop()
    }
}
