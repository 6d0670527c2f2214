/*
 * Shows a post-session report: the chosen server's country, IP and state from Server.draft, the
 * session time and data use read from OpenVPNService, and a five-star rating row. onCreate binds
 * the views, fills these values, starts the fourth and fifth stars pulsing, and then either loads
 * a native ad (when online and not premium) or, when offline, shows a dialog that reopens on
 * dismissal until a network is connected. Star taps go through onClick: one to three stars open
 * FeedbackActivity, while four or five open the store page and mark the app rated, after which
 * onResume hides the star row. Leaving by the back key or the back image bumps the ad-check
 * counter and hands the interstitial flag to AdUtils before finishing.
 */
package quarato.securevpn.freevpn.presentation.connectionreport

import binding.ConnectionReportBinding
import base.BaseActivity
import compat.ColorResolver
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.view.Display
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import de.blinkt.openvpn.core.OpenVPNService
import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.Myappliaction
import quarato.securevpn.freevpn.common.utils.AdUtils
import quarato.securevpn.freevpn.common.utils.getIsPremium
import quarato.securevpn.freevpn.common.utils.isRated
import quarato.securevpn.freevpn.common.utils.setRated
import quarato.securevpn.freevpn.domain.model.Server
import quarato.securevpn.freevpn.presentation.feedback.FeedbackActivity
import quarato.securevpn.freevpn.presentation.splash.SplashActivity
import viewutil.ViewFinder

/**
 * Acts as its own click listener, so all five star views share the single onClick below.
 */
class ConnectionReportActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built with the same settings as createPulseAnimation: it scales between 100% and 80% around
     * the view's centre, reversing every 300 ms forever.
     */
    private val lazyAnimation by lazy {
        ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            duration = 300
            interpolator = AccelerateInterpolator()
        }
    }

    /**
     * Zero means no star has been chosen yet; updateStars fills every star whose index is below
     * this value.
     */
    private var rating = 0
    /**
     * Filled in onCreate from the binding, in order star1 to star5; onClick and updateStars
     * dereference entries with !!, so they rely on onCreate having filled it first.
     */
    private val starViews = arrayOfNulls<ImageView>(5)

    private var binding: ConnectionReportBinding? = null

    /**
     * Uses the same steps as the back image in onCreate: bump the shared ad-check counter, pass
     * this screen's interstitial flag (null when the ads data is absent) to AdUtils, then finish.
     */
    override fun onBackPressed() {
        AdUtils.setCheck_ad_count(AdUtils.getCheck_ad_count() + 1)
        AdUtils.showInterstitialAd(
            this,
            SplashActivity.interstitialAdsData?.connection_report_back?.enableAds
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This content view is replaced further down by the separately inflated rootView, so the
        // later findViewById calls in onCreate resolve against rootView.
        setContentView(R.layout.activity_connection_report)
        window.statusBarColor = ColorResolver.getColor(this, R.color.status_bar_connection)
        val decorView = window.decorView
        var flags = decorView.systemUiVisibility
        // Status bar icons stay light on this screen
        flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decorView.systemUiVisibility = flags
        // Inflated with no parent and attached later with setContentView; the binding casts its
        // root to ConstraintLayout, so the layout's root must be of that type.
        val rootView = layoutInflater.inflate(R.layout.activity_connection_report, null, false)
        // Every view of the layout must be present; missingId holds the one being looked up
        var missingId = R.id.card_start_ads
        // Each lookup returns null from the block at the first missing view, leaving missingId on
        // that view's id; the elvis then throws with its resource name. For example, a layout
        // without lottie fails with a message naming lottie. Views that are looked up but not
        // stored are only checked for presence.
        binding = run bind@{
            ViewFinder.findChildViewById<CardView>(rootView, missingId) ?: return@bind null
            missingId = R.id.check_location
            ViewFinder.findChildViewById<LinearLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.check_security
            ViewFinder.findChildViewById<LinearLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.check_speed
            ViewFinder.findChildViewById<LinearLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.connection_time
            val connectionTime = ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
            missingId = R.id.country_ip
            val countryIp = ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
            missingId = R.id.country_name
            val countryName = ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
            missingId = R.id.country_state
            val countryState = ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
            missingId = R.id.data_used
            val dataUsed = ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
            missingId = R.id.frame_native
            val frameNative = ViewFinder.findChildViewById<FrameLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.imgBack
            val imgBack = ViewFinder.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@bind null
            missingId = R.id.img_top
            ViewFinder.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@bind null
            missingId = R.id.ll_star
            val llStar = ViewFinder.findChildViewById<LinearLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.lottie
            val lottie = ViewFinder.findChildViewById<LottieAnimationView>(rootView, missingId) ?: return@bind null
            missingId = R.id.rel_top
            ViewFinder.findChildViewById<RelativeLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.rltop
            ViewFinder.findChildViewById<RelativeLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.scaleRatingBar
            val scaleRatingBar = ViewFinder.findChildViewById<LinearLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.star_1
            val star1 = ViewFinder.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@bind null
            missingId = R.id.star_2
            val star2 = ViewFinder.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@bind null
            missingId = R.id.star_3
            val star3 = ViewFinder.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@bind null
            missingId = R.id.star_4
            val star4 = ViewFinder.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@bind null
            missingId = R.id.star_5
            val star5 = ViewFinder.findChildViewById<AppCompatImageView>(rootView, missingId) ?: return@bind null
            missingId = R.id.textview_ads_space
            ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
            missingId = R.id.top
            ViewFinder.findChildViewById<RelativeLayout>(rootView, missingId) ?: return@bind null
            missingId = R.id.txtll
            ViewFinder.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
            ConnectionReportBinding(
                rootView as ConstraintLayout, connectionTime, countryIp, countryName,
                countryState, dataUsed, frameNative, imgBack, llStar,
                lottie, scaleRatingBar, star1, star2, star3,
                star4, star5
            )
        } ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        setContentView(rootView)
        // Mirrors onBackPressed, so tapping the back image and pressing the back key behave the
        // same way.
        binding?.imgBack?.setOnClickListener {
            AdUtils.setCheck_ad_count(AdUtils.getCheck_ad_count() + 1)
            AdUtils.showInterstitialAd(
                this,
                SplashActivity.interstitialAdsData?.connection_report_back?.enableAds
            )
            finish()
        }
        // The star row shown or hidden in onResume is llStar; this inner bar stays hidden.
        binding?.scaleRatingBar?.visibility = View.GONE
        // Takes the animation out of the layout once its run ends.
        binding?.lottie?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding?.lottie?.visibility = View.GONE
            }
        })
        // When Server.draft is null, the text is set to null, which a TextView shows as empty.
        // Setting the selected state is what lets a marquee-ellipsized TextView scroll long text.
        binding?.countryName?.text = Server.draft?.country
        binding?.countryName?.isSelected = true


        binding?.countryIp?.text = Server.draft?.ipAddress
        binding?.countryIp?.isSelected = true

        binding?.countryState?.text = Server.draft?.state
        binding?.countryState?.isSelected = true
        // Falls back to fixed zero strings when the service has no value yet; an exception here is
        // printed and leaves the layout's own text in place.
        try {
            val connectionDuration = OpenVPNService.connectionDuration
            if (connectionDuration != null) {
                binding?.connectionTime?.text = connectionDuration
            } else {
                binding?.connectionTime?.text = "00:00:00"
            }
            val dataUsage = OpenVPNService.dataUsage
            if (dataUsage != null) {
                binding?.dataUsed?.text = dataUsage
            } else {
                binding?.dataUsed?.text = "0.0 KB"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // apply runs its block even when the receiver is null, so both views are selected whenever
        // the binding exists.
        binding?.connectionTime.apply {
            binding?.connectionTime?.isSelected = true
            binding?.dataUsed?.isSelected = true
        }

//RATING STARS//
        binding?.star1?.setOnClickListener(this)
        // Every star routes to onClick, which tells the stars apart by view id.
        binding?.star2?.setOnClickListener(this)
        binding?.star3?.setOnClickListener(this)
        binding?.star4?.setOnClickListener(this)
        binding?.star5?.setOnClickListener(this)
        // The array order fixes the index that updateStars compares against rating: star1 is index
        // 0 and star5 is index 4.
        starViews.apply {
            this[0] = binding?.star1
            this[1] = binding?.star2
            this[2] = binding?.star3
            this[3] = binding?.star4
            this[4] = binding?.star5
        }

        // Indexes 3 and 4 are the fourth and fifth stars; each gets its own animation instance, so
        // cancelling one in onClick leaves the other running.
        starViews[3]!!.startAnimation(createPulseAnimation())
        starViews[4]!!.startAnimation(createPulseAnimation())

        val connectivityManager: ConnectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getActiveNetworkInfo returns null when there is no active network, which makes
        // isConnected false.
        val activeNetwork: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
        val isConnected: Boolean = activeNetwork?.isConnected() == true
        if (isConnected) {
            // Height is in pixels. A screen at least 1344 px high gets the full native ad from
            // nativeAdsData, while a shorter one, e.g. 1280 px, gets the small-button variant
            // using the AdMob native id.
            val display: Display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val height = size.y
            if (!getIsPremium(this@ConnectionReportActivity)) {
                if (height >= 1344) {
                    // without the ads document (its read failed) no native ad is asked for
                    SplashActivity.nativeAdsData?.connection_report?.let {
                    AdUtils.showNativeAd(
                        this@ConnectionReportActivity,
                        findViewById<FrameLayout>(R.id.frame_native),
                        findViewById<TextView>(R.id.textview_ads_space),
                        it
                    )
                    }
                } else {
                    AdUtils.showNativeSmallButtonBottom(
                        this@ConnectionReportActivity,
                        findViewById<FrameLayout>(R.id.frame_native),
                        findViewById<TextView>(R.id.textview_ads_space),
                        Myappliaction.get_Admob_native_Id()
                    )

                }
            } else {
                // Premium users see neither the ad frame nor its placeholder text.
                findViewById<FrameLayout>(R.id.frame_native)?.visibility = View.GONE
                findViewById<TextView>(R.id.textview_ads_space).visibility = View.GONE
            }
        } else {
            // Offline, only the placeholder text is hidden; the ad frame keeps its layout
            // visibility.
            findViewById<TextView>(R.id.textview_ads_space).visibility = View.GONE

            try {
                // Create a custom dialog
                val dialog = Dialog(this)
                // A transparent window background lets the dialog layout's own shape show instead
                // of the default frame.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_nointernetconnection)
                // Set up the custom dialog components
                val btnRefresh: TextView = dialog.findViewById(R.id.btnRefresh)
                // Refresh dismisses only once a network is connected; while still offline, the tap
                // does nothing.
                btnRefresh.setOnClickListener { v: View? ->
                    val isConnected: Boolean =
                        (connectivityManager.activeNetworkInfo != null) && connectivityManager.activeNetworkInfo!!
                            .isConnected() == true
                    if (isConnected) {
                        dialog.dismiss()
                    }
                }
                // Every dismissal path ends here, so while the device stays offline the dialog
                // reappears at once; refresh dismisses only when online, so for that path this
                // check finds a connection and leaves the dialog closed.
                dialog.setOnDismissListener {
                    val isConnected: Boolean =
                        (connectivityManager.activeNetworkInfo != null) && connectivityManager.activeNetworkInfo!!
                            .isConnected()
                    if (!isConnected) {
                        dialog.show()
                    }
                }
                try {
                    // Showing a dialog on a finishing activity can throw, hence this guard and the
                    // catch around it.
                    if (!isFinishing && !dialog.isShowing) {
                        dialog.show()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Back dismisses the dialog, which then goes through the dismiss listener;
                // returning false leaves the key unconsumed, so the dialog's default back handling
                // still runs.
                dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss()
                    }
                    false
                })

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the native ad held by AdUtils when the screen goes away.
        AdUtils.nativeDestroy()

    }

    /**
     * Stars one to three build an intent to FeedbackActivity that is started at the end of the
     * method and restart the pulses on stars four and five. Stars four and five open the store
     * page and return early. Any other id returns without doing anything.
     */
    override fun onClick(view: View) {
        val intent: Intent = when (view.id) {
            R.id.star_1 -> {
                rating = 1
                updateStars()

                starViews[3]!!.startAnimation(createPulseAnimation())
                starViews[4]!!.startAnimation(createPulseAnimation())
                Intent(this, FeedbackActivity::class.java)
            }
            R.id.star_2 -> {
                rating = 2
                updateStars()

                starViews[3]!!.startAnimation(createPulseAnimation())
                starViews[4]!!.startAnimation(createPulseAnimation())
                Intent(this, FeedbackActivity::class.java)
            }
            R.id.star_3 -> {
                rating = 3
                updateStars()

                starViews[3]!!.startAnimation(createPulseAnimation())
                starViews[4]!!.startAnimation(createPulseAnimation())
                Intent(this, FeedbackActivity::class.java)
            }
            R.id.star_4 -> {
                rating = 4
                updateStars()
                // Choosing four stops the fourth star's pulse but restarts the fifth, which keeps
                // the top rating highlighted.
                if (starViews[3]!!.animation != null) {
                    starViews[3]!!.animation.cancel()
                }
                starViews[4]!!.startAnimation(createPulseAnimation())
                // The store page address is built from this app's packageName; setRated runs only
                // after startActivity returns without throwing.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                // Stored as rated, so the next onResume, including the one on returning from the
                // store, hides the star row.
                setRated(this, true)
                return
            }
            R.id.star_5 -> {
                rating = 5
                updateStars()
                // Five is the top rating, so both pulses stop and no star is left animating.
                if (starViews[3]!!.animation != null) {
                    starViews[3]!!.animation.cancel()
                }

                if (starViews[4]!!.animation != null) {
                    starViews[4]!!.animation.cancel()
                }

                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                setRated(this, true)
                return
            }
            else -> return

        }
        startActivity(intent)
    }

    /**
     * For example, with rating 4 indices 0 to 3 get the pressed image and index 4 the unpressed
     * one; with rating 0 all five show unpressed.
     */
    private fun updateStars() {
        for (i in starViews.indices) {
            starViews[i]!!.setImageResource(if (i < rating) R.drawable.img_ratepress else R.drawable.img_rateunpress)
        }
    }

    /**
     * Returns a new instance on every call, so each star animates on its own: it scales from full
     * size to 80% around its centre, 300 ms each way, reversing without end.
     */
    private fun createPulseAnimation(): ScaleAnimation {
        return ScaleAnimation(
            1f, 0.8f, 1f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            duration = 300
            interpolator = AccelerateInterpolator()
        }
    }

    /**
     * Runs after onCreate and again whenever the user comes back from the store or from
     * FeedbackActivity, so the row hides as soon as a rating is recorded.
     */
    override fun onResume() {
        super.onResume()
        if (!isRated(this)) {
            binding?.llStar?.visibility = View.VISIBLE
        } else {

            binding?.llStar?.visibility = View.GONE
        }
    }
}
