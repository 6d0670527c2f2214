// Stand-in for the OneSignal push SDK: no device is registered and no push arrives, so
// initialisation and the app id have no effect.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private OneSignal() {
    }

    public static void initWithContext(Context context) {
    }

    public static void initWithContext(Context context, String appId) {
    }

    public static void setAppId(String appId) {
    }
}
