/*
 * Shows a network speed screen: onCreate finds the gauge image and the ping, download and upload
 * labels, starts a SpeedTestThread at once, and gives the Start button a RefreshClickListener
 * along with a two-decimal formatter. The thread lives as long as the activity and is interrupted
 * in onDestroy, where the native ad is also released. Back, from the system or the back image,
 * goes through an interstitial before finishing. The companion holds two counters shared by every
 * instance and a function that turns a speed into a gauge angle.
 */
package quarato.securevpn.freevpn.presentation.networkspeed

import callbacks.RefreshClickListener
import callbacks.LazyInitializer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import speedtest.SpeedTestThread

import java.text.DecimalFormat
import java.util.HashSet

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.utils.AdUtils
import quarato.securevpn.freevpn.presentation.splash.SplashActivity

class InternetSpeedActivity : AppCompatActivity(), View.OnClickListener {
    var speedStatus: String? = null
    var progressBar: ImageView? = null
    var startButton: TextView? = null
    var pingText: TextView? = null
    var downloadText: TextView? = null
    var uploadText: TextView? = null
    val speedState = lazy(LazyInitializer(this, 6))
    var collectedSpeeds: HashSet<Any>? = null
    var speedTestThread: SpeedTestThread? = null
    var backButton: ImageView? = null
    override fun onBackPressed() {

        AdUtils.showInterstitialAd(this,
            SplashActivity.interstitialAdsData?.speed_test_back?.enableAds
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internet_speed)
        backButton = findViewById(R.id.imgBack)

        startButton = findViewById(R.id.btnStart)
        progressBar = findViewById(R.id.imgBar)
        pingText = findViewById(R.id.txtPing)
        downloadText = findViewById(R.id.txtDownload)
        uploadText = findViewById(R.id.txtUpload)
        // "#.##" keeps at most two decimals and drops trailing zeros, so 3.14159 prints as "3.14"
        // and 12.50 as "12.5".
        val format = DecimalFormat("#.##")
        startButton!!.text = getString(R.string.strCalculateSpeed)
        collectedSpeeds = HashSet()
        speedTestThread = SpeedTestThread()
        speedTestThread?.start()
        startButton!!.setOnClickListener(RefreshClickListener(4,this,format))
        // Each time this screen is created, it adds one to the ad counter kept by AdUtils; tapping
        // the back image adds another.
        AdUtils.setCheck_ad_count(AdUtils.getCheck_ad_count() + 1)
        backButton!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                AdUtils.setCheck_ad_count(AdUtils.getCheck_ad_count() + 1)
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // a thread still waiting for Start ends with the screen
        speedTestThread?.interrupt()
        AdUtils.nativeDestroy()
    }

    companion object {
        /**
         * These live in the companion, so every instance of the screen reads and writes the same
         * values.
         */
        var progressMax = 0
        var progressStep = 0
        /**
         * Piecewise-linear, with a steeper slope for slow links and a flatter one for fast links.
         * The bands meet at 10→90, 30→150, 50→180 and 100→240. For example, 20 Mbps gives
         * 90+(20-10)*3 = 120, and 75 gives 180+25*1.2 = 210. toInt drops fractions, and anything
         * above 100 stays at 240.
         */
        fun speedToGaugeAngle(mbps: Double): Int {
            return when {
                mbps <= 1.0 -> {
                    (mbps * 30).toInt()
                }
                mbps <= 10.0 -> {
                    (30 + mbps * 6).toInt()
                }
                mbps <= 30.0 -> {
                    (90 + (mbps - 10) * 3).toInt()
                }
                mbps <= 50.0 -> {
                    (150 + (mbps - 30) * 1.5).toInt()
                }
                mbps <= 100.0 -> {
                    (180 + (mbps - 50) * 1.2).toInt()
                }
                else -> 240
            }
        }
    }
}
