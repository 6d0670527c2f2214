/*
 * Holds the plan values as fixed defaults, except monthlykey, which is taken from Premium once,
 * when the class loads.
 */
package m.a.a;

import android.content.Context;

import quarato.securevpn.freevpn.common.utils.ConstantKt;
import quarato.securevpn.freevpn.common.utils.Premium;

/**
 * The older part's premium state and plan texts. The premium flag itself is the newer part's one
 * (common/utils/Constant.kt), so both parts read and write a single stored flag; isPremium mirrors
 * the last value read or written here.
 */
public class AppSettings {
    /**
     * Can be stale until getispremium or setispremium runs here; call getispremium when the stored
     * flag may have changed elsewhere.
     */
    public static boolean isPremium;

    public static String currency = "USD";
    public static String monthly = "4.99";
    public static String monthlykey = Premium.INSTANCE.getMonthlykey();

    /**
     * Expiry text shown on the account screen; "-" while no subscription is known.
     */
    public static String subscribe_time = "-";

    public static boolean getispremium(Context context) {
        isPremium = ConstantKt.getIsPremium(context);
        return isPremium;
    }

    public static void setispremium(Context context, boolean premium) {
        // Storage is written before the cache, so a later getispremium returns this same value.
        ConstantKt.setIsPremium(context, premium);
        isPremium = premium;
    }
}
