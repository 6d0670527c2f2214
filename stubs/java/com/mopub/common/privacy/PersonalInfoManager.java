// Stand-in for the MoPub SDK: the consent manager. The stand-in collects no personal data and has
// no consent dialog: shouldShowConsentDialog() is false, the status never changes (so subscribed
// listeners are never called), loadConsentDialog reports a failure (posted to the main looper) and
// showConsentDialog() shows nothing and returns false.
package com.mopub.common.privacy;

import android.os.Handler;
import android.os.Looper;

import com.mopub.mobileads.MoPubErrorCode;

public class PersonalInfoManager {
    public PersonalInfoManager() {
    }

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
    }

    public boolean shouldShowConsentDialog() {
        return false;
    }

    public void loadConsentDialog(final ConsentDialogListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentDialogLoadFailed(MoPubErrorCode.NO_FILL));
        }
    }

    public boolean showConsentDialog() {
        return false;
    }
}
