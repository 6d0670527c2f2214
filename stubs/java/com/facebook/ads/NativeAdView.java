// Stand-in for the Facebook Audience Network SDK: renders a loaded native test ad as a plain
// vertical LinearLayout (headline, body, call-to-action button) in the given colours.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdView {
    private NativeAdView() {
    }

    public static View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(attributes.backgroundColor);
        if (nativeAd == null || !nativeAd.isLoaded()) {
            return layout;
        }
        TextView headline = new TextView(context);
        headline.setText(nativeAd.headline());
        headline.setTextColor(attributes.titleTextColor);
        layout.addView(headline);
        TextView body = new TextView(context);
        body.setText(nativeAd.body());
        body.setTextColor(attributes.descriptionTextColor);
        layout.addView(body);
        // The button gets no click handler here, whereas in the SDK a click opens the ad's
        // destination and reports onAdClicked.
        Button action = new Button(context);
        action.setText(nativeAd.callToAction());
        action.setBackgroundColor(attributes.buttonColor);
        action.setTextColor(attributes.buttonTextColor);
        layout.addView(action);
        return layout;
    }
}
