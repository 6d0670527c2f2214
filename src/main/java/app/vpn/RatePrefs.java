/*
 * Stores and reads one boolean that says whether the user has rated the app, kept in a private
 * preferences file.
 */
package app.vpn;

import android.content.Context;
import android.content.SharedPreferences;

public class RatePrefs {

    private static final String RATE_COUNTER = "RATE_COUNTER";

    public static boolean isRated(Context context) {
        SharedPreferences pref = context.getSharedPreferences(RATE_COUNTER, Context.MODE_PRIVATE);
        // When nothing has been stored yet, this reports false, so the app counts as not rated.
        return pref.getBoolean("is_rated_2", false);
    }

    public static void setRated(Context context, boolean is_rated) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(RATE_COUNTER, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_rated_2", is_rated);
        // apply writes to memory at once and saves to disk in the background.
        editor.apply();
    }

}
