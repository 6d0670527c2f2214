/*
 * Holds two optional open-app ad settings, both null by default.
 */
package quarato.securevpn.freevpn.common.utils

data class OpenAppData(
    val onresume_open_app: AdInfo? = null,
    val splash_open_app: AdInfo? = null
)
