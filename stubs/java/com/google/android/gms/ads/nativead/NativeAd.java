// Stand-in for the Google Mobile Ads SDK: a native test ad with headline "Test ad", a body, the
// call to action "Open" and a plain coloured icon.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    private Image icon = new Image(new ColorDrawable(Color.rgb(0x2E, 0x7D, 0x32)));

    /** Made by the stand-in's AdLoader when a load succeeds. */
    public NativeAd() {
    }

    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "A plain test ad from the ads stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    /** Releases the ad's assets: a destroyed ad has no icon. */
    public void destroy() {
        icon = null;
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
