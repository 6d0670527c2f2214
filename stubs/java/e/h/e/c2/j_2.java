// Stand-in for the ironSource SDK, under the obfuscated name the app uses: the device status.
// a_5 holds the web view user agent; u(boolean) gives the general device properties sent with an
// event; B() tells whether AndroidX is present.
package e.h.e.c2;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class j_2 {
    public static final j_2 e_4 = new j_2();

    public String a_5;

    private j_2() {
    }

    public void H(Context context, String userAgent) {
        this.a_5 = userAgent;
    }

    public static JSONObject u(boolean withAdvertisingId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("deviceOS", "Android");
            properties.put("osVersion", Build.VERSION.SDK_INT);
            properties.put("deviceModel", String.valueOf(Build.MODEL));
            properties.put("userAgent", String.valueOf(e_4.a_5));
        } catch (JSONException ignored) {
        }
        return properties;
    }

    public static String B() {
        try {
            Class.forName("androidx.core.content.ContextCompat");
            return "true";
        } catch (ClassNotFoundException e) {
            return "false";
        }
    }
}
