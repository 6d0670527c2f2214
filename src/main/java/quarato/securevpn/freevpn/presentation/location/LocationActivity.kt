package quarato.securevpn.freevpn.presentation.location

import callbacks.ResponseCallback

import L0.e_2
import L0.q_2
import L0.s_2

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
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import e4.g_2

import f1.c_2

import m4.d_2

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.Myappliaction
import quarato.securevpn.freevpn.common.utils.AdUtils
import quarato.securevpn.freevpn.common.utils.getIsPremium
import quarato.securevpn.freevpn.presentation.splash.SplashActivity

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

class LocationActivity : AppCompatActivity() {

    private val lazyState: Lazy<Any?> = lazy(LazyInitializer(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_location)

        findViewById<View>(R.id.imgBack).setOnClickListener(ViewClickListener(this, 1))

        val frameLayoutNativeBanner: FrameLayout? = findViewById(R.id.frame_native)
        val textViewAdsSpace: TextView? = findViewById(R.id.textview_ads_space)

        // If either ad view is missing, stop here: no request, ad or offline dialog.
        if (frameLayoutNativeBanner == null || textViewAdsSpace == null)
            return

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo

        // Check for network connectivity.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            // The request queue is only built when a network is connected. Offline, the dialog
            // below is shown instead.
            initRequestQueue()

            val display: Display = this.windowManager.defaultDisplay
            val outMetrics = Point()
            display.getSize(outMetrics)
            // getSize reports pixels, so this is the display height in pixels.
            val dpHeight: Int = outMetrics.y

            if (!getIsPremium(this)) {
                // Displays 1344 or taller get the full native ad, and only when location_native is
                // set. Shorter ones get the small bottom variant.
                if (dpHeight >= 1344) {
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
            textViewAdsSpace.visibility = View.GONE
            try {
                val dialog = Dialog(this)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_nointernetconnection)
                val btnRefresh: TextView = dialog.findViewById(R.id.btnRefresh)
                btnRefresh.setOnClickListener(RefreshClickListener(2, this, dialog))
                dialog.setOnDismissListener(DismissListener(this, 2))
                try {
                    // Showing a dialog for a finishing activity can throw. The check and the catch
                    // keep onCreate from failing.
                    if (!this.isFinishing && !dialog.isShowing) {
                        dialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Set after show. If show threw, the listener is still attached.
                dialog.setOnKeyListener(KeyListener(this, dialog, 2))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the find animation and hides the ad space and detail card until the response arrives.
     */
    fun initRequestQueue() {
        findViewById<View>(R.id.location_find_animation).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textview_ads_space).visibility = View.GONE
        findViewById<View>(R.id.card_detail).visibility = View.GONE
        val stack = d_2(20)
        val network = s_2(stack)
        val cacheDirSupplier = e_2(applicationContext, 16)
        val cache = g1.d_2(cacheDirSupplier)
        val delivery = g_2(Handler(Looper.getMainLooper()))
        val requestQueue = q_2()
        requestQueue.a = AtomicInteger()
        requestQueue.b = HashSet<Any>()
        requestQueue.c = PriorityBlockingQueue<Any>()
        requestQueue.d = PriorityBlockingQueue<Any>()
        requestQueue.j = ArrayList<Any>()
        requestQueue.k = ArrayList<Any>()
        requestQueue.e = cache
        requestQueue.f = network
        // Four slots, so four network dispatchers start below, all taking from queue d.
        requestQueue.h = arrayOfNulls<f1.f_2>(4)
        requestQueue.g = delivery

        // Stop any dispatchers already running, then start the cache and network dispatchers.
        (requestQueue.i as c_2?)?.b()
        // On this freshly built queue, i is null and every slot is null, so this stop step does
        // nothing.
        for (dispatcher in requestQueue.h as Array<f1.f_2?>) {
            if (dispatcher != null) {
                dispatcher.e = true
                dispatcher.interrupt()
            }
        }
        val cacheDispatcher = c_2(
            requestQueue.c as PriorityBlockingQueue<*>,
            requestQueue.d as PriorityBlockingQueue<*>,
            requestQueue.e as g1.d_2,
            requestQueue.g as g_2
        )
        requestQueue.i = cacheDispatcher
        cacheDispatcher.start()
        for (index in (requestQueue.h as Array<f1.f_2?>).indices) {
            val networkDispatcher = f1.f_2(
                requestQueue.d as PriorityBlockingQueue<*>,
                requestQueue.f as s_2,
                requestQueue.e as g1.d_2,
                requestQueue.g as g_2
            )
            (requestQueue.h as Array<f1.f_2?>)[index] = networkDispatcher
            networkDispatcher.start()
        }

        val request = g1.f_2(ResponseCallback(this, 14), ResponseCallback(this, 14))
        request.n = requestQueue
        // b is changed only while holding its own lock.
        synchronized(requestQueue.b as HashSet<Any>) {
            (requestQueue.b as HashSet<Any>).add(request)
        }
        // The counter starts at 0, so this first request gets m = 1.
        request.m = (requestQueue.a as AtomicInteger).incrementAndGet()
        request.a("add-to-queue")
        requestQueue.n()
        // Requests with o false go straight to the network queue d. Others go through the cache
        // queue c first.
        if (!request.o) {
            (requestQueue.d as PriorityBlockingQueue<Any>).add(request)
        } else {
            (requestQueue.c as PriorityBlockingQueue<Any>).add(request)
        }
    }

    override fun onBackPressed() {
        // Finish runs whether or not an ad is shown. enableAds is null when interstitialAdsData or
        // location_back is null.
        AdUtils.showInterstitialAd(
            this,
            SplashActivity.interstitialAdsData?.location_back?.enableAds
        )
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Native ad cleanup runs after super.onDestroy().
        AdUtils.nativeDestroy()
    }
}
