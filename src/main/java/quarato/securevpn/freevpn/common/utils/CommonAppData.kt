/*
 * Holds app-wide settings such as ad switches, update options and ad unit IDs. Every field is
 * nullable and defaults to null, so any value that is never supplied stays null.
 */
package quarato.securevpn.freevpn.common.utils

data class CommonAppData(
    val appLiveStatus: Boolean? = null,
    val homeScreenAds: Boolean? = null,
    val newPackage: String? = null,
    val showAds: Boolean? = null,
    val updateStatus: Boolean? = null,
    val updateType: Int? = null,
    val userClickCounter: Int? = null,
    val interstitalAdId: String? = null,
    val native_ads_id: String? = null,
    val open_app_id: String? = null
)
