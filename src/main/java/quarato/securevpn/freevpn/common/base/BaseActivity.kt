/*
 * Hosts one fragment and wraps it with connectivity tracking, in-app updates and an exit sheet
 * with a star rating. onCreate adds the fragment from injectFragment on a fresh start, sets up
 * Firebase Analytics and OneSignal, and reads flags on Myappliaction to pick a Play in-app update,
 * a blocking dialog that points to another package, or nothing. onResume registers for
 * connectivity changes and rebuilds the exit sheet, and onPause unregisters. Back presses go to
 * the fragment first and otherwise show the sheet. UPDATE sets appUpdateManager and
 * installStateUpdatedListener, and the update checks, the install snackbar and onDestroy all read
 * them afterwards.
 */
package quarato.securevpn.freevpn.common.base

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import connectivity.ConnectivityStateProvider
import connectivity.Provider
import connectivity.State
import connectivity.StateListener
import network.NetworkUtils
import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.Myappliaction
import quarato.securevpn.freevpn.common.eventbus.ChangeTabEvent
import quarato.securevpn.freevpn.common.utils.isRated
import quarato.securevpn.freevpn.common.utils.postEvent
import quarato.securevpn.freevpn.common.utils.setRated
import quarato.securevpn.freevpn.presentation.feedback.FeedbackActivity

/**
 * Subclasses supply the hosted fragment through injectFragment and may override onStateChange,
 * which does nothing here.
 */
abstract class BaseActivity : AppCompatActivity(),
    StateListener {


    /**
     * Null until the first onResume builds it in exitDialog, and replaced on later resumes unless
     * it is showing.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Inflated sheet layout, replaced on each rebuild; the star and exit handlers reach their
     * views through it.
     */
    var exitContentView: View? = null


    /**
     * Built on first use from the system ConnectivityManager, whether that is onResume or
     * hasInternet.
     */
    private val provider: Provider by lazy {
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        ConnectivityStateProvider(cm)
    }
    /**
     * Set only by initFragment, so after recreation from saved state it stays null and
     * onBackPressed goes straight to the sheet.
     */
    private var currentFragment: BaseFragment<*, *>? = null


    abstract fun injectFragment(): BaseFragment<*, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            initFragment()
        }

        // Creation stops with an exception when the Crashlytics component is not registered with
        // the default FirebaseApp.
        if (FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) == null) {
            throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
        FirebaseAnalytics.getInstance(this)
        OneSignal.initWithContext(this, getString(R.string.onesignal_id))
        // Live with updateStatus true starts the Play update flow; not live with a newPackage
        // shows the blocking dialog; any other combination does nothing.
        if (Myappliaction.appLiveStatus) {
            if (Myappliaction.updateStatus) {
                UPDATE()
            }
        } else {
            if (Myappliaction.newPackage != null) {
                showUpdateDialog(Myappliaction.newPackage!!)
            }
        }


    }


    override fun onPause() {
        super.onPause()
        // This activity receives no state callbacks while it is in the background.
        provider.listeners.remove(this)
        provider.refresh()
    }

    override fun onResume() {
        super.onResume()
        provider.listeners.add(this)
        // Delivers the current state straight away, so subclasses do not wait for the next change.
        onStateChange(provider.currentState)
        provider.refresh()
        // Rebuilt on every resume, so the sheet reflects the current rated flag, for example after
        // returning from the store. A sheet still showing is kept, with its reference.
        if (bottomSheetDialog?.isShowing != true) exitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both fields are null unless UPDATE ran, and in that case nothing is unregistered.
        installStateUpdatedListener?.let { appUpdateManager?.unregisterListener(it) }
    }

    override fun onStateChange(state: State) {}

    /**
     * The fragment is added to the window's content container, so it needs no container view from
     * the subclass layout.
     */
    private fun initFragment() {
        currentFragment = injectFragment()
        if (currentFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, currentFragment!!, null)
                .commit()
        }
    }

    /**
     * Registers the install listener before querying, so a download that finishes during the check
     * is still reported. An updateType of 0 selects the flexible flow and any other value selects
     * the immediate one.
     */
    fun UPDATE() {
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        installStateUpdatedListener =
            InstallStateUpdatedListener { installState ->
                val installStatus = installState.installStatus()

                // DOWNLOADED leads to the same install prompt the update-info checks use. INSTALLED
                // stops listening, so later install states are ignored.
                if (installStatus == InstallStatus.DOWNLOADED) {
                    popupSnackBarForCompleteUpdate()
                } else if (installStatus == InstallStatus.INSTALLED) {
                    removeInstallStateUpdateListener()
                }
            }
        appUpdateManager!!.registerListener(installStateUpdatedListener!!)
        if (Myappliaction.updateType == 0) {
            checkUpdate_flexible()
        } else {
            checkUpdate_IMMEDIATE()
        }
    }


    /**
     * Ratings of 1 to 3 open FeedbackActivity, while 4 and 5 open the store page and mark the app
     * as rated. An unrated app sees the star row and a rated one sees the app icon.
     */
    private fun exitDialog() {
        exitContentView = View.inflate(this, R.layout.dialog_exit_main, null)

        // Fall back to the theme's bottom sheet style when no style is set
        var theme = R.style.BaseBottomSheetDialog
        if (theme == 0) {
            val outValue = TypedValue()
            theme =
                if (this.theme.resolveAttribute(com.google.android.material.R.attr.bottomSheetDialogTheme, outValue, true)) {
                    outValue.resourceId
                } else {
                    com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog
                }
        }
        bottomSheetDialog = BottomSheetDialog(this, theme)

        bottomSheetDialog!!.setContentView(exitContentView!!)

        if (!isRated(this)) {
            exitContentView!!.findViewById<View>(R.id.ll_star).visibility =
                View.VISIBLE
            exitContentView!!.findViewById<View>(R.id.app_icon).visibility =
                View.GONE
        } else {
            exitContentView!!.findViewById<View>(R.id.ll_star).visibility =
                View.GONE
            exitContentView!!.findViewById<View>(R.id.app_icon).visibility =
                View.VISIBLE
        }

        // Hidden until the Lottie animation ends; the listener below then shows it and hides the
        // animation.
        exitContentView!!.findViewById<View>(R.id.scaleRatingBar).visibility =
            View.GONE

        val lottie: LottieAnimationView =
            exitContentView!!.findViewById(R.id.lottie)

        // Show the rating bar once the animation has finished
        val listener: Animator.AnimatorListener =
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    exitContentView!!.findViewById<View>(R.id.scaleRatingBar).visibility =
                        View.VISIBLE
                    lottie.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        lottie.addAnimatorListener(listener)

        exitContentView!!.findViewById<View>(R.id.tv_submit_exit_app)
            .setOnClickListener {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog!!.dismiss()
                }
                // Sets the flag on the app-open manager, if one exists, before finishAffinity
                // closes every activity in this task.
                Myappliaction.appOpenManager?.isAdShow = true
                finishAffinity()
            }

        exitContentView!!.findViewById<View>(R.id.star_1)
            .setOnClickListener {
                setStars(1)
            }

        exitContentView!!.findViewById<View>(R.id.star_2)
            .setOnClickListener {
                setStars(2)
            }

        exitContentView!!.findViewById<View>(R.id.star_3)
            .setOnClickListener {
                setStars(3)
            }

        exitContentView!!.findViewById<View>(R.id.star_4)
            .setOnClickListener {
                rateOnStore(4)
            }

        exitContentView!!.findViewById<View>(R.id.star_5)
            .setOnClickListener {
                rateOnStore(5)
            }

    }

    // Highlights only the tapped star
    private fun pressStar(star: Int) {
        // Example: star 3 maps to index 2, so star_3 gets the pressed image and the other four get
        // the unpressed one.
        val viewIds = intArrayOf(
            R.id.star_1,
            R.id.star_2,
            R.id.star_3,
            R.id.star_4,
            R.id.star_5
        )

        for (i in viewIds.indices) {
            val starImage =
                if (i == star - 1) R.drawable.img_ratepress else R.drawable.img_rateunpress
            exitContentView!!.findViewById<ImageView>(viewIds[i]).setImageResource(starImage)
        }
    }

    /**
     * Leaves the rated flag unchanged, so later sheets keep offering the stars.
     */
    private fun setStars(star: Int) {
        pressStar(star)

        startActivity(Intent(Myappliaction.context, FeedbackActivity::class.java))
        bottomSheetDialog!!.dismiss()
    }

    /**
     * Stores the rated flag so later rebuilds in onResume show the icon. It also switches the
     * views on the current sheet right away, so reopening it without a resume shows the same
     * thing.
     */
    private fun rateOnStore(star: Int) {
        pressStar(star)

        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
        setRated(this, true)
        bottomSheetDialog!!.dismiss()

        exitContentView!!.findViewById<View>(R.id.ll_star).visibility =
            View.GONE
        exitContentView!!.findViewById<View>(R.id.app_icon).visibility =
            View.VISIBLE
    }

    private var appUpdateManager: AppUpdateManager? = null
    /**
     * A single request code serves both flexible and immediate flows and is matched in
     * onActivityResult.
     */
    private val FLEXIBLE_APP_UPDATE_REQ_CODE = 123
    private var installStateUpdatedListener: InstallStateUpdatedListener? =
        null

    /**
     * The indefinite duration keeps the bar up until Install is tapped, which calls completeUpdate
     * to install the downloaded update.
     */
    private fun popupSnackBarForCompleteUpdate() {
        val snackbar: Snackbar = Snackbar.make(
            window.decorView.rootView,
            "New app is ready!",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("Install") {
            appUpdateManager?.completeUpdate()
        }
        val actionTextColor = resources.getColor(R.color.white)
        val snackbarView = snackbar.view as ViewGroup
        // The action button is reached by casting the first child to SnackbarContentLayout so it
        // can be colored white.
        val textView = (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView
        textView.setTextColor(actionTextColor)
        snackbar.show()
    }

    private fun removeInstallStateUpdateListener() {
        appUpdateManager?.unregisterListener(installStateUpdatedListener!!)
    }

    /**
     * If the intent cannot be sent, the exception is printed and no flow starts. Nothing happens
     * at all while appUpdateManager is null.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        try {
            if (appUpdateManager != null) appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo, this,
                AppUpdateOptions.defaultOptions(updateType), FLEXIBLE_APP_UPDATE_REQ_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    /**
     * An update that is available and allowed as flexible starts the flow. Otherwise, an update
     * already downloaded, for example in an earlier session, triggers the install snackbar. Only
     * the success callback is handled.
     */
    private fun checkUpdate_flexible() {
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                )
            ) {
                startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate()
            }
        }
    }

    /**
     * Same decision as the flexible check, but it tests and starts the IMMEDIATE type.
     */
    fun checkUpdate_IMMEDIATE() {
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { result ->
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            ) {
                startUpdateFlow(result, AppUpdateType.IMMEDIATE)
            } else if (result.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate()
            }
        }
    }


    /**
     * The dialog cannot be cancelled, so back does not close it. The button opens the store page
     * for new_package but does not dismiss the dialog.
     */
    private fun showUpdateDialog(new_package: String) {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_update)
        val wlmp = WindowManager.LayoutParams()
        // The window's attributes are copied and then widened to full width and centered before
        // they are applied again below.
        wlmp.copyFrom(dialog.window!!.attributes)
        wlmp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlmp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlmp.gravity = Gravity.CENTER
        dialog.findViewById<View>(R.id.btnUpdate).setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW).setData(
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=$new_package"
                    )
                )
            )
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes = wlmp
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Reads the provider's current state on every access rather than caching it.
     */
    val hasInternet: Boolean
        get() = NetworkUtils.isConnected(provider.currentState)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // OK and CANCELED each show one toast. Any other code shows a failure toast and reruns the
        // check for the configured type, returning early so the shared toast below is skipped.
        if (requestCode == FLEXIBLE_APP_UPDATE_REQ_CODE) {
            val message: String
            when (resultCode) {
                Activity.RESULT_OK -> {
                    message = "Update running in the background please wait!"
                }
                Activity.RESULT_CANCELED -> {
                    message = "Update canceled!"
                }
                else -> {
                    message = "Update Failed!"
                    Toast.makeText(
                        this@BaseActivity.applicationContext,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                    if (Myappliaction.updateType == 0) {
                        checkUpdate_flexible()
                    } else {
                        checkUpdate_IMMEDIATE()
                    }
                    return
                }
            }
            Toast.makeText(
                this@BaseActivity.applicationContext, message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * super is never called, so back never closes the activity here. When the fragment's
     * onBackPressed returns false, a home tab event is posted. When it returns true, or there is
     * no fragment, the exit sheet is shown if it has been built.
     */
    override fun onBackPressed() {
        if (currentFragment != null && !currentFragment!!.onBackPressed()) {
            postEvent(ChangeTabEvent.home)
        } else {
            bottomSheetDialog?.show()
        }
    }
}
