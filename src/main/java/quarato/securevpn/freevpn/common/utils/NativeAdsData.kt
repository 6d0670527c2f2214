/*
 * Holds four optional native ad settings, one per placement, each null by default.
 */
package quarato.securevpn.freevpn.common.utils

data class NativeAdsData(
    val location_native: AdInfo? = null,
    val security_native: AdInfo? = null,
    val speed_test_dialog_native: AdInfo? = null,
    val connection_report: AdInfo? = null
)
