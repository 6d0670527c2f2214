/*
 * Loads Google Mobile Ads native and interstitial ads and puts them on screen for the app's
 * activities. The native loaders inflate a NativeAdView layout, bind the ad's assets through one
 * of two binder methods and swap the result into a caller's FrameLayout. All of them share the
 * single nativeAd field, so each new native ad destroys the previous one. Interstitials need
 * interstitialLoadAds to fill mInterstitialAd before showInterstitialAd can show anything. That
 * decision rests on a home-screen flag held elsewhere or on check_ad_count reaching a configured
 * count, and the full-screen callbacks clear the ad and start the next load.
 */
package quarato.securevpn.freevpn.common.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.Myappliaction

object AdUtils {
    /**
     * Latest native ad from any of the loaders in this object; each delivery destroys the old one
     * before replacing it, so only one is referenced here at a time.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Set by interstitialLoadAds and cleared when the ad is shown, dismissed, fails to show or
     * fails to load; showInterstitialAd returns quietly while it is null.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Compared with the configured ad count in showInterstitialAd and reset to 0 after each show;
     * nothing in this object increments it, so only callers going through setCheck_ad_count
     * advance it.
     */
    private var check_ad_count = 0
    fun getCheck_ad_count(): Int {
        return check_ad_count
    }

    fun setCheck_ad_count(check_ad_count: Int) {
        AdUtils.check_ad_count = check_ad_count
    }

    /**
     * Does nothing when adInfo.adLayout is null, and hides both views without loading when ads are
     * disabled; a layout string other than the four handled ones loads nothing and leaves the
     * views untouched.
     */
    fun showNativeAd(
        activity: Activity,
        flNative: FrameLayout,
        adImage: TextView,
        adInfo: AdInfo
    ) {
        if (adInfo.adLayout != null) {
            if (adInfo.enableAds == true) {
                // The branches differ only in the inflated layout and the binder: "one" and "two"
                // use adViewNativeAdMain with a media view, while "three" and "four" use
                // adViewSmallButtonBottom.
                when (adInfo.adLayout) {
                    "one" -> {
                        // Inflated before the request and captured by the callback, so this same
                        // view object is filled when the ad arrives.
                        val adViews = activity.layoutInflater.inflate(R.layout.nativead_main_new, null) as NativeAdView
                        val builder = AdLoader.Builder(
                            activity,
                            Myappliaction.get_Admob_native_Id().toString()
                        ).forNativeAd { unifiedNativeAd ->
                            if (nativeAd != null) {
                                // Frees the previous ad's resources; the shared field is
                                // overwritten right after, so it never keeps pointing at the
                                // destroyed ad here.
                                nativeAd!!.destroy()
                            }
                            nativeAd = unifiedNativeAd
                            // Binding is done before the view joins the container, so the ad
                            // appears with its assets already filled in.
                            adViewNativeAdMain(nativeAd!!, adViews)
                            flNative.removeAllViews()
                            flNative.addView(adViews)
                        }
                        // The listener only sets visibility: a load shows the container and a
                        // failure hides it, while adImage ends up hidden in both cases.
                        val adLoader = builder.withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                flNative.visibility = View.GONE
                                adImage.visibility = View.GONE
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                flNative.visibility = View.VISIBLE
                                adImage.visibility = View.GONE
                            }
                        }).build()
                        // The load is asynchronous, so flNative keeps its previous contents and
                        // visibility until one of the callbacks above runs.
                        adLoader.loadAd(AdRequest.Builder().build())

                    }

                    "two" -> {
                        // Same flow as "one" with the right-button layout, with the builder calls
                        // chained into one expression.
                        val adViews = activity.layoutInflater.inflate(R.layout.nativead_main_right_button, null) as NativeAdView

                        val adLoader = AdLoader.Builder(
                            activity,
                            Myappliaction.get_Admob_native_Id().toString()
                        ).forNativeAd { unifiedNativeAd ->
                            if (nativeAd != null) {
                                nativeAd!!.destroy()
                            }
                            nativeAd = unifiedNativeAd
                            adViewNativeAdMain(nativeAd!!, adViews)
                            flNative.removeAllViews()
                            flNative.addView(adViews)
                        }
                            .withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    super.onAdFailedToLoad(loadAdError)
                                    flNative.visibility = View.GONE
                                    adImage.visibility = View.GONE
                                }

                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    flNative.visibility = View.VISIBLE
                                    adImage.visibility = View.GONE
                                }
                            }).build()
                        adLoader.loadAd(AdRequest.Builder().build())
                    }

                    "three" -> {
                        // Small bottom-button layout, bound without a media view.
                        val adViews = activity.layoutInflater.inflate(R.layout.native_small_button_bottom, null) as NativeAdView
                        val adLoader = AdLoader.Builder(
                            activity,
                            Myappliaction.get_Admob_native_Id().toString()
                        ).forNativeAd { unifiedNativeAd ->
                            if (nativeAd != null) {
                                nativeAd!!.destroy()
                            }
                            nativeAd = unifiedNativeAd
                            adViewSmallButtonBottom(nativeAd!!, adViews)
                            flNative.removeAllViews()
                            flNative.addView(adViews)
                        }
                            .withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    super.onAdFailedToLoad(loadAdError)
                                    flNative.visibility = View.GONE
                                    adImage.visibility = View.GONE
                                }

                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    flNative.visibility = View.VISIBLE
                                    adImage.visibility = View.GONE
                                }
                            }).build()
                        adLoader.loadAd(AdRequest.Builder().build())
                    }

                    "four" -> {
                        // Right-button small layout, also bound by adViewSmallButtonBottom, so it
                        // relies on the same view ids.
                        val adViews = activity.layoutInflater.inflate(R.layout.native_small_button_right, null) as NativeAdView
                        val adLoader = AdLoader.Builder(
                            activity,
                            Myappliaction.get_Admob_native_Id().toString()
                        ).forNativeAd { unifiedNativeAd ->
                            if (nativeAd != null) {
                                nativeAd!!.destroy()
                            }
                            nativeAd = unifiedNativeAd
                            adViewSmallButtonBottom(nativeAd!!, adViews)
                            flNative.removeAllViews()
                            flNative.addView(adViews)
                        }
                            .withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    super.onAdFailedToLoad(loadAdError)
                                    flNative.visibility = View.GONE
                                    adImage.visibility = View.GONE
                                }

                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    flNative.visibility = View.VISIBLE
                                    adImage.visibility = View.GONE
                                }
                            }).build()
                        adLoader.loadAd(AdRequest.Builder().build())
                    }

                }
            } else {
                // Ads turned off in adInfo: the slot is hidden and no request is made.
                flNative.visibility = View.GONE
                adImage.visibility = View.GONE
            }
        }

    }

    /**
     * Registers each asset view with the NativeAdView so the SDK can attribute clicks and
     * impressions, then fills text and icon. The layout must contain all five ids with the
     * expected widget types, or the !! and casts throw.
     */
    private fun adViewNativeAdMain(ad: NativeAd, view: NativeAdView) {
        view.mediaView = view.findViewById(R.id.adMedia)
        view.headlineView = view.findViewById(R.id.adHeadline)
        view.bodyView = view.findViewById(R.id.adBody)
        view.callToActionView = view.findViewById(R.id.adCallToAction)
        view.iconView = view.findViewById<View?>(R.id.adAppIcon)
        (view.headlineView!! as AppCompatTextView)
            .text = ad.headline
        // INVISIBLE rather than GONE keeps the slot's space, so the other assets do not shift when
        // the body is missing.
        if (ad.body == null) {
            view.bodyView!!.visibility =
                View.INVISIBLE
        } else {
            view.bodyView!!.visibility = View.VISIBLE
            (view.bodyView as AppCompatTextView?)!!.text = ad.body
        }
        if (ad.callToAction == null) {
            view.callToActionView!!.visibility =
                View.INVISIBLE
        } else {
            view.callToActionView!!
                .visibility = View.VISIBLE
            (view.callToActionView as AppCompatTextView?)!!.text =
                ad.callToAction
        }
        if (ad.icon == null) {
            view.iconView!!.visibility =
                View.INVISIBLE
        } else {
            (view.iconView!! as AppCompatImageView).setImageDrawable(
                ad.icon!!.drawable
            )
            view.iconView!!.visibility = View.VISIBLE
        }
        // Called last, after every asset view is registered, so the SDK sees the complete set of
        // views for this ad.
        view.setNativeAd(ad)
    }

    /**
     * Like adViewNativeAdMain but without a media view; the body text is assigned even when it is
     * null, which clears the text instead of hiding the view.
     */
    private fun adViewSmallButtonBottom(ad: NativeAd, view: NativeAdView) {
        val headline: AppCompatTextView = view.findViewById(R.id.adHeadline)
        view.headlineView = headline
        val body: AppCompatTextView = view.findViewById(R.id.adBody)
        view.bodyView = body
        val action: AppCompatTextView = view.findViewById(R.id.adCallToAction)
        view.callToActionView = action
        view.iconView = view.findViewById<View?>(R.id.adAppIcon)
        headline.text = ad.headline
        if (ad.callToAction == null) {
            action.visibility = View.INVISIBLE
        } else {
            action.visibility = View.VISIBLE
            action.text = ad.callToAction
        }
        body.text = ad.body
        if (ad.icon == null) {
            view.iconView!!.visibility =
                View.INVISIBLE
        } else {
            (view.iconView!! as AppCompatImageView).setImageDrawable(
                ad.icon!!.drawable
            )
            view.iconView!!.visibility = View.VISIBLE
        }
        view.setNativeAd(ad)
    }

    /**
     * A null activity throws at the !! dereference before any check; premium users never get an
     * interstitial.
     */
    fun showInterstitialAd(activity: Activity?, isLoadInterstitial: Boolean?) {
        if (!getIsPremium(activity!!)) {
            // Only an explicit true goes on; false or null does nothing.
            if (isLoadInterstitial == true) {
                // The home screen shows an ad right away; elsewhere only once the counter reaches the configured count
                if (Myappliaction.get_HomeScreenAds()) {
                    // Returning here leaves the counter and the home flag unchanged, so the next
                    // call tries again once an ad has loaded.
                    if (mInterstitialAd == null) {
                        return
                    }
                    mInterstitialAd!!.show(activity)
                    Myappliaction.appOpenManager?.isAdShow = true
                    // Clearing the flag means later calls fall through to the counter check.
                    Myappliaction.set_HomeScreenAds(false)
                } else if (check_ad_count >= Myappliaction.get_Ads_Count()!!) {
                    if (mInterstitialAd == null) {
                        return
                    }
                    mInterstitialAd!!.show(activity)
                    Myappliaction.appOpenManager?.isAdShow = true
                } else {
                    return
                }
                // Reached only after one of the two show paths, so the count restarts from zero
                // after each shown ad.
                check_ad_count = 0
            }

        }
    }

    /**
     * Starts an asynchronous load for premium-free users; each successful load installs callbacks
     * that call this method again after dismissal or a failed show, so a fresh ad is requested
     * after every use.
     */
    fun interstitialLoadAds(activity: Activity?) {
        if (!getIsPremium(activity!!)) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity,
                Myappliaction.get_Admob_interstitial_Id()!!,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        // Callbacks are attached per ad, so they refer to the activity passed to
                        // the load that produced this ad.
                        mInterstitialAd!!.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // The failed ad is dropped and a new one loaded, as on dismissal.
                                    Myappliaction.appOpenManager?.isAdShow = false
                                    mInterstitialAd = null
                                    interstitialLoadAds(activity)
                                }

                                // Cleared as soon as the ad shows so it cannot be shown twice; the
                                // replacement is requested only when the ad is dismissed or fails
                                // to show.
                                override fun onAdShowedFullScreenContent() {
                                    mInterstitialAd = null
                                    Myappliaction.appOpenManager?.isAdShow = true
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    Myappliaction.appOpenManager?.isAdShow = false
                                    mInterstitialAd = null
                                    interstitialLoadAds(activity)
                                }
                            }
                    }

                    // No retry follows a failed load: mInterstitialAd stays null until some caller
                    // runs interstitialLoadAds again.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        mInterstitialAd = null
                        Myappliaction.appOpenManager?.isAdShow = false
                    }
                })
        }
    }


    /**
     * Same result as the "three" branch but with a caller-supplied ad unit ID, which throws if
     * null. The view is inflated inside the callback, so each delivered ad gets a new view.
     */
    fun showNativeSmallButtonBottom(
        activity: Activity,
        flNative: FrameLayout,
        adImage: TextView,
        admobNativeAdID: String?
    ) {
        val adLoader = AdLoader.Builder(
            activity,
            admobNativeAdID!!
        ).forNativeAd { unifiedNativeAd ->
            if (nativeAd != null) {
                nativeAd!!.destroy()
            }
            nativeAd = unifiedNativeAd
            val adView = activity.layoutInflater.inflate(R.layout.native_small_button_bottom, null) as NativeAdView
            adViewSmallButtonBottom(nativeAd!!, adView)
            flNative.removeAllViews()
            flNative.addView(adView)
        }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    flNative.visibility = View.GONE
                    adImage.visibility = View.GONE
                }
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    flNative.visibility = View.VISIBLE
                    adImage.visibility = View.GONE
                }
            }).build()
        adLoader.loadAd(AdRequest.Builder().build())

    }

    /**
     * Releases the shared native ad while leaving the reference in nativeAd; the next delivery in
     * any loader calls destroy on that reference again before replacing it.
     */
    fun nativeDestroy() {
        if (nativeAd != null) nativeAd!!.destroy()
    }
}
