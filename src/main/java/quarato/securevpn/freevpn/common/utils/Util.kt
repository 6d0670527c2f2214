/*
 * Maps a drawable name to its resource id through reflection on the generated R class.
 */
package quarato.securevpn.freevpn.common.utils

import quarato.securevpn.freevpn.R

fun String.toResId(): Int {
    // Stays -1 when no drawable field has that name or reading it fails, because the catch
    // swallows every exception.
    var resId = -1

    try {
        val declaredField = R.drawable::class.java.getDeclaredField(this)
        resId = declaredField.getInt(declaredField)
    } catch (e: Exception) {
    }

    return resId
}
