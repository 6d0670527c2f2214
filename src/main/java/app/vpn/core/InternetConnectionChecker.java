/*
 * Gives a yes-or-no answer about connectivity from the system's active network, using the older
 * NetworkInfo API.
 */
package app.vpn.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnectionChecker {

    /**
     * True when an active network is connected.
     */
    public boolean netCheck(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // With no active network, info is null and the result is false rather than an exception.
        return info != null && info.isConnected();
    }
}
