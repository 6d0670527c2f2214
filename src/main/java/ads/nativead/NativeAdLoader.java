/*
 * Chooses an ad network for a big native slot and loads an ad into the matching container.
 * LoadNativeads reads the mode from MyApplication: 1, 2 and 3 pick AdMob, MoPub and Facebook,
 * while 4 rotates through them using per-placement show limits and counters kept in MyApplication.
 * Each network method builds its request and attaches a listener that puts the ad on screen when
 * it loads. The AdMob path renders through BigNativeAdLoadedListener and
 * populateUnifiedNativeAdView. Facebook and MoPub counters are bumped when the request is made,
 * AdMob's only when an ad arrives.
 */
package ads.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.Objects;

import quarato.securevpn.freevpn.MyApplication;
import quarato.securevpn.freevpn.R;

public class NativeAdLoader {
    public static NativeAd nativeAd = null;
    /**
     * Holds the Facebook ad being loaded; the load callback renders whatever this field refers to
     * when it fires, so a later call replaces it.
     */
    public static com.facebook.ads.NativeAd nativeAdFB = null;


    /**
     * Takes one container per network because the chosen network is only known at run time; a
     * Facebook render also hides the MoPub view. In every branch, an empty unit id for the chosen
     * network ends the call without trying another network.
     */
    public static void LoadNativeads(final LinearLayout fb_diaframeAds, final FrameLayout admob_diaframeAds, final MoPubView mopub_dianative, final Activity activity, final String placement) {

        if (MyApplication.get_AdsInt() == 1) {
            if (MyApplication.get_Admob_native_Id().equals("")) {
                return;
            } else {
                Admob_big_native(admob_diaframeAds, placement, activity);
            }
        } else if (MyApplication.get_AdsInt() == 2) {
            if (MyApplication.get_mopub_native_Id().equals("")) {
                return;
            } else {
                Mobup_big_native(mopub_dianative, placement, activity);
            }
        } else if (MyApplication.get_AdsInt() == 3) {
            if (MyApplication.get_facebook_native_Id().equals("")) {
                return;
            } else {
                FB_Big_Native(fb_diaframeAds, mopub_dianative, placement, activity);
            }
        } else if (MyApplication.get_AdsInt() == 4) {
            // Rotate AdMob, Facebook and MoPub by their show counters, resetting once all are used up
            if (placement.equals("StartActivity")) {
                // Networks are checked in the fixed order AdMob, Facebook, MoPub, and each is
                // chosen while its show limit exceeds its counter. Example with limits 2, 1, 1 and
                // counters at 0: AdMob is picked until two AdMob ads have loaded, then Facebook
                // once, then MoPub once, after which the else branch resets.
                if (MyApplication.get_Admob_nativeshowtime() > MyApplication.get_admobmainbignativshow()) {
                    if (MyApplication.get_Admob_native_Id().equals("")) {
                        return;
                    } else {
                        Admob_big_native(admob_diaframeAds, placement, activity);


                    }
                } else if (MyApplication.get_facebook_nativeshowtime() > MyApplication.get_fbmainbignativshow()) {
                    if (MyApplication.get_facebook_native_Id().equals("")) {
                        return;
                    } else {
                        FB_Big_Native(fb_diaframeAds, mopub_dianative, placement, activity);

                    }
                } else if (MyApplication.get_mopub_nativeshowtime() > MyApplication.get_Mobupmainbignativshow()) {
                    if (MyApplication.get_mopub_native_Id().equals("")) {
                        return;
                    } else {
                        Mobup_big_native(mopub_dianative, placement, activity);

                    }
                } else {
                    // All three limits are spent, so the counters restart at zero and the same
                    // order is checked again; if every limit is zero or below, no branch matches
                    // and nothing loads.
                    MyApplication.set_admobmainbignativshow(0);
                    MyApplication.set_fbmainbignativshow(0);
                    MyApplication.set_Mobupmainbignativshow(0);


                    if (MyApplication.get_Admob_nativeshowtime() > MyApplication.get_admobmainbignativshow()) {
                        if (MyApplication.get_Admob_native_Id().equals("")) {
                            return;
                        } else {
                            Admob_big_native(admob_diaframeAds, placement, activity);
                        }
                    } else if (MyApplication.get_facebook_nativeshowtime() > MyApplication.get_fbmainbignativshow()) {
                        if (MyApplication.get_facebook_native_Id().equals("")) {
                            return;
                        } else {
                            FB_Big_Native(fb_diaframeAds, mopub_dianative, placement, activity);

                        }
                    } else if (MyApplication.get_mopub_nativeshowtime() > MyApplication.get_Mobupmainbignativshow()) {
                        if (MyApplication.get_mopub_native_Id().equals("")) {
                            return;
                        } else {
                            Mobup_big_native(mopub_dianative, placement, activity);
                        }
                    }
                }

            } else if (placement.equals("ExitActivity")) {
                // Same rotation as the start placement but with separate exit counters, so the two
                // placements advance independently; any other placement string loads nothing in
                // mode 4.
                if (MyApplication.get_Admob_nativeshowtime() > MyApplication.get_admobexitbignativshow()) {
                    if (MyApplication.get_Admob_native_Id().equals("")) {
                        return;
                    } else {
                        Admob_big_native(admob_diaframeAds, placement, activity);

                    }
                } else if (MyApplication.get_facebook_nativeshowtime() > MyApplication.get_fbexitbignativshow()) {
                    if (MyApplication.get_facebook_native_Id().equals("")) {
                        return;
                    } else {
                        FB_Big_Native(fb_diaframeAds, mopub_dianative, placement, activity);

                    }
                } else if (MyApplication.get_mopub_nativeshowtime() > MyApplication.get_Mobupexitbignativshow()) {
                    if (MyApplication.get_mopub_native_Id().equals("")) {
                        return;
                    } else {
                        Mobup_big_native(mopub_dianative, placement, activity);
                    }
                } else {
                    // Only the exit counters reset here, leaving the start counters as they are.
                    MyApplication.set_admobexitbignativshow(0);
                    MyApplication.set_fbexitbignativshow(0);
                    MyApplication.set_Mobupexitbignativshow(0);

                    if (MyApplication.get_Admob_nativeshowtime() > MyApplication.get_admobexitbignativshow()) {
                        if (MyApplication.get_Admob_native_Id().equals("")) {
                            return;
                        } else {
                            Admob_big_native(admob_diaframeAds, placement, activity);
                        }
                    } else if (MyApplication.get_facebook_nativeshowtime() > MyApplication.get_fbexitbignativshow()) {
                        if (MyApplication.get_facebook_native_Id().equals("")) {
                            return;
                        } else {
                            FB_Big_Native(fb_diaframeAds, mopub_dianative, placement, activity);

                        }
                    } else if (MyApplication.get_mopub_nativeshowtime() > MyApplication.get_Mobupexitbignativshow()) {
                        if (MyApplication.get_mopub_native_Id().equals("")) {
                            return;
                        } else {
                            Mobup_big_native(mopub_dianative, placement, activity);
                        }
                    }
                }
            }

        }

    }


    /**
     * Requests one AdMob native ad; rendering and counting happen in BigNativeAdLoadedListener
     * once the ad arrives, so nothing is shown or counted if the load fails.
     */
    public static void Admob_big_native(final FrameLayout Fadsll, final String placement, final Activity activity) {

        AdLoader.Builder builder = new AdLoader.Builder(activity, MyApplication.get_Admob_native_Id()).forNativeAd(
                new BigNativeAdLoadedListener(activity, Fadsll, placement)
        );

        // The failure callback only forwards to the base class, so a failed load leaves the frame
        // as it was and does not fall back to another network.
        builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                }
        ).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Counts the show before the request is sent, so in mode 4 a Facebook load that fails still
     * uses up one of its slots in the rotation.
     */
    public static void FB_Big_Native(final LinearLayout FBadsll, final MoPubView Mopubadsll, final String placement, final Activity activity) {

        if (MyApplication.get_AdsInt() == 4) {
            if (placement.equals("StartActivity")) {
                MyApplication.set_fbmainbignativshow(MyApplication.get_fbmainbignativshow() + 1);
            } else if (placement.equals("ExitActivity")) {
                MyApplication.set_fbexitbignativshow(MyApplication.get_fbexitbignativshow() + 1);
            }
        }

        nativeAdFB = new com.facebook.ads.NativeAd(activity, MyApplication.get_facebook_native_Id());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Colours the template dark with light text, and the button white with black text.
                NativeAdViewAttributes fbcustomAttributes = new NativeAdViewAttributes()
                        .setBackgroundColor(Color.BLACK)
                        .setTitleTextColor(Color.WHITE)
                        .setDescriptionTextColor(Color.LTGRAY)
                        .setButtonColor(Color.WHITE)
                        .setButtonTextColor(Color.BLACK);

                // Facebook builds its own template view from the loaded ad; the MoPub view is
                // hidden so only one ad shows.
                View fbadView = NativeAdView.render(activity, nativeAdFB, fbcustomAttributes);
                Mopubadsll.setVisibility(View.GONE);


                // Height is in raw pixels: screens taller than 1400 px get a 750 px ad and others
                // get 550 px.
                if (getScreenHeight(activity) > 1400) {
                    FBadsll.addView(fbadView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 750));

                } else {
                    FBadsll.addView(fbadView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 550));

                }


            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

        };
        // The listener is attached through the load config; its onAdLoaded above is what puts the
        // ad on screen.
        NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAdFB.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build();
        nativeAdFB.loadAd(loadAdConfig);
    }


    /**
     * Uses a MoPub banner view sized as a medium rectangle for the big slot; as with Facebook, the
     * counter is bumped at request time.
     */
    public static void Mobup_big_native(final MoPubView Mopubadsll, final String placement, final Activity activity) {


        if (MyApplication.get_AdsInt() == 4) {
            if (placement.equals("StartActivity")) {
                MyApplication.set_Mobupmainbignativshow(MyApplication.get_Mobupmainbignativshow() + 1);
            } else if (placement.equals("ExitActivity")) {
                MyApplication.set_Mobupexitbignativshow(MyApplication.get_Mobupexitbignativshow() + 1);
            }
        }


        // The cast requires the MoPub view to sit inside a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) Mopubadsll.getLayoutParams();
        // getDimension returns pixels as a float, truncated here to whole pixels.
        params.width = (int) activity.getResources().getDimension(R.dimen.mrect_width);
        params.height = (int) activity.getResources().getDimension(R.dimen.mrect_height);
        Mopubadsll.setLayoutParams(params);

        Mopubadsll.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView moPubView) {
                // Visibility is only set on success, so a failed banner leaves the view in
                // whatever state it had.
                Mopubadsll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
            }

            @Override
            public void onBannerClicked(MoPubView moPubView) {
            }

            @Override
            public void onBannerExpanded(MoPubView moPubView) {
            }

            @Override
            public void onBannerCollapsed(MoPubView moPubView) {
            }
        });
        // No keywords or user-data keywords are sent; the unit id comes from MyApplication.
        loadMoPubView(MyApplication.get_mopub_native_Id(), null, null, Mopubadsll);
    }

    /**
     * Does the same work as BigNativeAdLoadedListener.onNativeAdLoaded for an ad the caller
     * already holds: inflate, fill, replace the frame's children, and bump the AdMob counter in
     * mode 4.
     */
    public static void populateAdmobNative(Activity activity, FrameLayout layout, String placement, NativeAd nativeAd) {
        com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) activity.getLayoutInflater().inflate(R.layout.big_nativeads, null);
        populateUnifiedNativeAdView(nativeAd, adView);
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        layout.addView(adView);

        if (MyApplication.get_AdsInt() == 4) {

            if (placement.equals("StartActivity")) {
                MyApplication.set_admobmainbignativshow(MyApplication.get_admobmainbignativshow() + 1);
            } else if (placement.equals("ExitActivity")) {
                MyApplication.set_admobexitbignativshow(MyApplication.get_admobexitbignativshow() + 1);
            }

        }

    }

    /**
     * Returns the default display's height in raw pixels, not density-independent units, which is
     * what the 1400 px threshold in the Facebook callback compares against.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    /**
     * Configures the view, then starts the load; results arrive through the banner listener set by
     * the caller.
     */
    public static void loadMoPubView(String adUnit, String keywords, String userDataKeywords, MoPubView Mopubadsll) {
        Mopubadsll.setAdUnitId(adUnit);
        Mopubadsll.setKeywords(keywords);
        Mopubadsll.setUserDataKeywords(userDataKeywords);
        Mopubadsll.loadAd();
    }

    /**
     * Expects the layout ids ad_media, ad_headline, ad_body, ad_call_to_action and ad_app_icon; if
     * any id other than the headline is absent, the matching call below throws
     * NullPointerException.
     */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, com.google.android.gms.ads.nativead.NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        // A missing headline view or a failed cast is logged and skipped, so the rest of the ad
        // still fills.
        try {
            ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        } catch (Exception e) {
            e.printStackTrace();

        }


        // An absent body becomes INVISIBLE, keeping its space so the layout does not shift; the
        // call to action is handled the same way.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // An absent icon becomes GONE instead, so its space collapses.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, binding the ad to the view so
        // the SDK can track it.
        adView.setNativeAd(nativeAd);
    }
}
