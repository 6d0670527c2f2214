/*
 * Shows a full-screen app-open ad whenever the whole app process returns to the foreground, and
 * keeps one ad preloaded for that moment. Constructing it registers for two kinds of events:
 * per-activity callbacks, which track the activity to show the ad on, and process lifecycle
 * events, whose start event triggers showing. A loaded ad stays in appOpenAd until it is shown.
 * Dismissing it clears the field and starts the next load, so at most one ad is cached at a time.
 * The showing flag lives in the companion object, so every instance shares it.
 */
package quarato.securevpn.freevpn.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

import quarato.securevpn.freevpn.common.utils.getIsPremium
import quarato.securevpn.freevpn.presentation.splash.SplashActivity

class AppOpenManager(private val myApplication: Myappliaction): LifecycleObserver, Application.ActivityLifecycleCallbacks {
    var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    var isAdShow = false


    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Loads a new ad only when none is cached, SplashActivity.openAppData enables the on-resume
     * ad, and the user is not premium. Any exception, including a missing current activity, is
     * printed and the call returns without loading.
     */
    fun fetchAd() {
        try {
            if (isAdAvailable())
                return

            if (SplashActivity.openAppData != null && SplashActivity.openAppData?.onresume_open_app != null)
                if (true == SplashActivity.openAppData?.onresume_open_app?.enableAds) {
                    val loadCallback: AppOpenAdLoadCallback = object : AppOpenAdLoadCallback() {
                        override fun onAdLoaded(appOpenAd: AppOpenAd) {
                            super.onAdLoaded(appOpenAd)
                            // Stores the loaded ad for the next foreground start. Only this
                            // callback sets the field, so after a failed load it stays null and
                            // the next start calls fetchAd again.
                            this@AppOpenManager.appOpenAd = appOpenAd

                        }
                    }
                    val request: AdRequest = getAdRequest()
                    if (!getIsPremium(currentActivity!!))
                        AppOpenAd.load(
                            myApplication,
                            Myappliaction.get_Admob_openapp()!!,
                            request,
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                            loadCallback
                        )
                }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }



    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    private fun showAdIfAvailable() {
        // When no ad is cached, or one is already on screen, control falls to fetchAd so that an
        // ad may be ready for a later start.
        if (!isShowingAd && isAdAvailable()) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {

                        try {
                            // Clearing the ad before fetchAd is required because fetchAd returns
                            // early while appOpenAd is non-null.
                            appOpenAd = null
                            isShowingAd = false
                            fetchAd()
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                }
            if(appOpenAd!=null)
            appOpenAd!!.setFullScreenContentCallback(fullScreenContentCallback)
            if(appOpenAd!=null)
            appOpenAd!!.show(currentActivity!!)
        } else {
            fetchAd()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Activities started while an ad is showing are not recorded as the target for later
        // shows.
        if (!isShowingAd)
            currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /**
     * Runs when the first activity of the process starts, which happens on each return from the
     * background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!isAdShow)
            showAdIfAvailable()
    }

    companion object {
        private var isShowingAd: Boolean = false
    }
}
