/*
 * Shows details of the current connection: SSID, signal level, security type, link speed, IPv4 and
 * MAC address, read from WifiManager. When the active network is not Wi-Fi, the speed comes from
 * its downstream bandwidth instead. For non-premium users with a connection, it then loads a
 * native ad sized to the screen height and returns early. In every other case it hides both the ad
 * frame and the ad-space label. Back leaves through an interstitial, and onDestroy releases the
 * native ad.
 */
package quarato.securevpn.freevpn.presentation.security

import callbacks.ViewClickListener

import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.Myappliaction
import quarato.securevpn.freevpn.common.utils.AdUtils
import quarato.securevpn.freevpn.common.utils.getIsPremium
import quarato.securevpn.freevpn.presentation.splash.SplashActivity

class SecurityActivity : AppCompatActivity() {
    companion object {
        const val ZERO = 0
    }
    override fun onBackPressed() {

        // The enable setting comes from the splash config through safe calls, so it may be null
        // when that config has not loaded.
        AdUtils.showInterstitialAd(this,
            SplashActivity.interstitialAdsData?.security_back?.enableAds
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security)
        findViewById<View>(R.id.imgBack).setOnClickListener(ViewClickListener(this,2))

        val mainWifi = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo = mainWifi.connectionInfo!!
        if (Myappliaction.isNetworkAvailable(this)) {
            val mConnectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            if (mConnectivityManager.activeNetworkInfo != null && mConnectivityManager.activeNetworkInfo!!.type == ConnectivityManager.TYPE_WIFI) {
                try {
                    // With 5 levels, the RSSI is mapped to a value from 0 to 4, which is shown as
                    // a plain number.
                    val level = WifiManager.calculateSignalLevel(connectionInfo.rssi, 5)
                    findViewById<TextView>(R.id.wifi_ssid_text).text = connectionInfo.ssid
                    findViewById<TextView>(R.id.signal_strength_text).text = level.toString()
                    // currentSecurityType exists only from API 31; below that the label keeps its
                    // layout text.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                        findViewById<TextView>(R.id.security_text).text = connectionInfo.currentSecurityType.toString()
                    }
                    // linkSpeed is reported in Mbps and shown as an integer followed by the unit
                    // text.
                    findViewById<TextView>(R.id.network_speed_text).text = connectionInfo.linkSpeed.toString()+"MB/s"
                    // ipAddress is an int in little-endian byte order. For example, 0x0100A8C0 is
                    // formatted as 192.168.0.1.
                    findViewById<TextView>(R.id.ipv4_text).text= Formatter.formatIpAddress(connectionInfo.ipAddress)
                    findViewById<TextView>(R.id.mac_address_text).text= connectionInfo.macAddress
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                // Reached for any active network that is not Wi-Fi, such as mobile data. SSID, IP
                // and MAC are still read from the Wi-Fi info.
                try {
                    val mgrCon =
                        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                    // With no active network the !! throws here, and the catch leaves every label
                    // in this block untouched.
                    val linkSpeed =
                        mgrCon.getNetworkCapabilities(mgrCon.activeNetwork)!!.linkDownstreamBandwidthKbps

                    findViewById<TextView>(R.id.wifi_ssid_text).text = connectionInfo.ssid
                    // Signal and security get fixed texts on this path; on API 31 and later, the
                    // security text is replaced by the Wi-Fi info's type.
                    findViewById<TextView>(R.id.signal_strength_text).text = "90"
                    findViewById<TextView>(R.id.security_text).text = "WPA"
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
                        findViewById<TextView>(R.id.security_text).text = connectionInfo.currentSecurityType.toString()
                    }
                    // Bandwidth is in Kbps, and integer division by 1000 drops the remainder:
                    // 25,600 Kbps shows as 25.
                    findViewById<TextView>(R.id.network_speed_text).text = (linkSpeed / 1000).toString()+"MB/s"
                    findViewById<TextView>(R.id.ipv4_text).text= Formatter.formatIpAddress(connectionInfo.ipAddress)
                    findViewById<TextView>(R.id.mac_address_text).text= connectionInfo.macAddress
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)

            // Pixel height of the default display. Screens at least 1344 px tall get the full
            // native ad; shorter ones get the small layout with the AdMob native ID.
            val height = size.y
            if (!getIsPremium(this)) {
                try {
                    if (height >= 1344) {
                        // The !! throws when nativeAdsData has not been loaded; the catch then
                        // leaves the ad frame without an ad.
                        AdUtils.showNativeAd(
                            this,
                            findViewById(R.id.frame_native_security),
                            findViewById(R.id.textview_ads_space_security),
                            SplashActivity.nativeAdsData?.security_native!!
                        )
                    } else {
                        AdUtils.showNativeSmallButtonBottom(
                            this,
                            findViewById(R.id.frame_native_security),
                            findViewById(R.id.textview_ads_space_security),
                            Myappliaction.get_Admob_native_Id()
                        )

                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // the ad space view stays visible while a native ad is requested
                return
            }else{
                    // Premium users get no ad frame and fall through to hiding the ad-space label
                    // too.
                    findViewById<FrameLayout>(R.id.frame_native_security)?.visibility= View.GONE

                }
        }else{
            // Without a connection, the details above are skipped and both ad views are hidden.
            findViewById<FrameLayout>(R.id.frame_native_security)?.visibility= View.GONE

        }

        findViewById<TextView>(R.id.textview_ads_space_security).visibility=View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.nativeDestroy()
    }

}
