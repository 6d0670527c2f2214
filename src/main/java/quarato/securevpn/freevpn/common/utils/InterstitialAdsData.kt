/*
 * Groups optional AdInfo entries by screen and action, such as a click or a back press, and is
 * nested inside FirestoreData.
 */
package quarato.securevpn.freevpn.common.utils

/**
 * Each field defaults to null, so an entry the data lacks stays null.
 */
data class InterstitialAdsData(
    val location_back: AdInfo? = null,
    val location_click: AdInfo? = null,
    val security_back: AdInfo? = null,
    val security_click: AdInfo? = null,
    val speed_test_back: AdInfo? = null,
    val speed_test_click: AdInfo? = null,
    val vpn_connect_click: AdInfo? = null,
    val vpn_disconnect_click: AdInfo? = null,
    val connection_report_back: AdInfo? = null,
)
