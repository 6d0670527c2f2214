/*
 * Renders a loaded AdMob native ad into a given frame and counts the show for the rotation. When
 * the ad arrives, it inflates the big native layout and fills it through
 * NativeAdLoader.populateUnifiedNativeAdView. It then replaces whatever the frame held and makes
 * the frame visible.
 */
package ads.nativead;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import quarato.securevpn.freevpn.MyApplication;
import quarato.securevpn.freevpn.R;

public final class BigNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout layout;
    public final String placement;


    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {

        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.big_nativeads, null);
        NativeAdLoader.populateUnifiedNativeAdView(nativeAd, adView);
        this.layout.setVisibility(View.VISIBLE);
        this.layout.removeAllViews();
        this.layout.addView(adView);

        // Only in mode 4 is the per-placement AdMob counter bumped, and only after a successful
        // load, so a failed request leaves it unchanged and AdMob stays first in line.
        if (MyApplication.get_AdsInt() == 4) {

            if (this.placement.equals("StartActivity")) {
                MyApplication.set_admobmainbignativshow(MyApplication.get_admobmainbignativshow() + 1);
            } else if ( this.placement.equals("ExitActivity")) {
                MyApplication.set_admobexitbignativshow(MyApplication.get_admobexitbignativshow() + 1);
            }

        }

    }

    public BigNativeAdLoadedListener(Activity activity, FrameLayout layout, String placement) {
        this.activity = activity;
        this.layout = layout;
        this.placement = placement;
    }
}
