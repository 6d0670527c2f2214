package quarato.securevpn.freevpn.common.utils

/**
 * Entity of Firestore
 */
data class FirestoreData(
    val commonAppData: CommonAppData? = null,
    val interstitalAdsData: InterstitialAdsData? = null,
    val nativeAdsData: NativeAdsData? = null,
    val openAppData: OpenAppData? = null,
)
