// Stand-in for the Google Mobile Ads SDK: the error of a failed load (an empty ad unit id).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
