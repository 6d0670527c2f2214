/*
 * Stores and reads boolean flags in private SharedPreferences, with one file and key per flag:
 * policy, connected ads, premium, first-time offer, offer end and rated. Each setter writes with
 * apply, which changes the in-memory values at once and saves to disk in the background. Each
 * getter returns false when its key has never been written. A setter and its getter must use the
 * same file name and key; if either string changes in only one place, the getter falls back to
 * false.
 */
package quarato.securevpn.freevpn.common.utils

import android.content.Context

fun set_firsttime_policy(context: Context, isFirstTime: Boolean) {
    val preferences = context.getSharedPreferences("set_firsttime_policy", Context.MODE_PRIVATE)
    val editor = preferences.edit()
    editor.putBoolean("set_firsttime_policy_yes__", isFirstTime)
    // Because apply updates memory immediately, get_firsttime_policy called right after this sees
    // the new value before the disk write finishes.
    editor.apply()
}

fun get_firsttime_policy(context: Context): Boolean {
    val preferences = context.getSharedPreferences("set_firsttime_policy", Context.MODE_PRIVATE)
    // This reads false on a fresh install until set_firsttime_policy stores true.
    return preferences.getBoolean("set_firsttime_policy_yes__", false)
}
fun setIsconnected_ads(context: Context, isEnabled: Boolean) {
    val preferences = context.getSharedPreferences("Vpn_connected_ads__all", Context.MODE_PRIVATE)
    val editor = preferences.edit()
    editor.putBoolean("Vpn_connected_ads_yes__", isEnabled)
    editor.apply()
}

fun getIsconnected_ads(context: Context): Boolean {
    val preferences = context.getSharedPreferences("Vpn_connected_ads__all", Context.MODE_PRIVATE)
    return preferences.getBoolean("Vpn_connected_ads_yes__", false)
}

fun setIsPremium(context: Context, isPremium: Boolean) {
    val preferences = context.getSharedPreferences("VPN_Secure_premium_preference____", Context.MODE_PRIVATE)
    val editor = preferences.edit()
    editor.putBoolean("VPN_Secure_is_premium___", isPremium)
    editor.apply()
}

fun getIsPremium(context: Context): Boolean {
    val preferences = context.getSharedPreferences("VPN_Secure_premium_preference____", Context.MODE_PRIVATE)
    // This reads false until setIsPremium stores true, so nothing counts as premium by default.
    return preferences.getBoolean("VPN_Secure_is_premium___", false)
}
fun get_firsttime_offer(context: Context): Boolean {
    val preferences = context.getSharedPreferences("set_firsttime_offer", Context.MODE_PRIVATE)
    return preferences.getBoolean("set_firsttime_offer_yes__", false)
}

fun set_firsttime_offer(context: Context, isRated: Boolean) {
    val preferences = context.getSharedPreferences("set_firsttime_offer", Context.MODE_PRIVATE)
    val editor = preferences.edit()
    // The isRated argument is stored as the first-time offer flag, which get_firsttime_offer reads
    // back.
    editor.putBoolean("set_firsttime_offer_yes__", isRated)
    editor.apply()
}
fun setOfferEnd(context: Context, isRated: Boolean) {
    val preferences = context.getSharedPreferences("offer_end", Context.MODE_PRIVATE)
    val editor = preferences.edit()
    editor.putBoolean("offer_end_yes__", isRated)
    editor.apply()
}

fun getOfferEnd(context: Context): Boolean {
    val preferences = context.getSharedPreferences("offer_end", Context.MODE_PRIVATE)
    // This returns false until setOfferEnd has stored true under the same file and key.
    return preferences.getBoolean("offer_end_yes__", false)
}
fun setRated(context: Context, isRated: Boolean) {
    val preferences = context.getSharedPreferences("VPN_RATE", Context.MODE_PRIVATE)
    val editor = preferences.edit()
    editor.putBoolean("is_rated_2_new", isRated)
    editor.apply()
}

fun isRated(context: Context): Boolean {
    val preferences = context.getSharedPreferences("VPN_RATE", Context.MODE_PRIVATE)
    // This reads false until setRated stores true under the "is_rated_2_new" key in "VPN_RATE".
    return preferences.getBoolean("is_rated_2_new", false)
}
