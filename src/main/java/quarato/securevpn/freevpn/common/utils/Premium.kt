/*
 * Keeps three mutable product key strings in one shared object.
 */
package quarato.securevpn.freevpn.common.utils

object Premium {
    var weeklykey = "hubxvpnweekly"
    var monthlykey = "hubxvpnmonthly"
    var monthlyofferkey = "hubxvpnoffermonth"
}
