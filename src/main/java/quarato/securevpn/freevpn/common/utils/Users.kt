/*
 * Pairs an identifier string with a time value that defaults to 900 (60 × 15).
 */
package quarato.securevpn.freevpn.common.utils

data class Users(
    var imei: String,
    var Time: Int = 60 * 15
) {

}
