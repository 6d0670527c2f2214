/*
 * Holds two ad settings, both nullable and null by default; @Keep protects the class from
 * shrinking.
 */
package quarato.securevpn.freevpn.common.utils

import androidx.annotation.Keep

@Keep
data class AdInfo(
    val enableAds: Boolean? = null,
    val adLayout: String? = null
)
