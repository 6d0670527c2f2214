/*
 * Chooses, preloads and shows full-screen interstitial ads from several networks, and runs a
 * separate exit flow that loads an ad and, once it arrives or fails, opens Exit_Activity. In the
 * main flow a caller runs LoadInterstitial first, a later ShowInterstitial uses whatever the
 * static fields then hold, and the dismissal callbacks of a "StartActivity" load call
 * LoadInterstitial again, so the cycle keeps itself going. Rotation state lives in MyApplication
 * as one quota getter per network plus three separate counter sets: splash, main and exit
 * ("back"). ShowInterstitial and the exit methods advance the counts, and the choosing methods
 * reset them once every network is used up. The AdMob, MoPub and Facebook exit methods write the
 * same static fields as the main loaders, so an exit load replaces a preloaded main-flow ad.
 */
package ads.nativead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import e.a.a.k_2;
import e.a.a.l_2;
import e.a.a.m_2;
import e.f.b.d.e0.d_2;
import e.h.e.z1.h_2;

import quarato.securevpn.freevpn.Exit_Activity;
import quarato.securevpn.freevpn.MyApplication;

/**
 * Static holder for one preloaded interstitial per network, plus the logic that chooses between
 * the networks. get_AdsInt() picks the mode: 1 AdMob, 2 MoPub, 3 Facebook, 4 rotation across all
 * five, 5 none, 6 the Ironsrc path, 7 the AdColony path. Any other value loads and shows nothing.
 * Loading (LoadInterstitial) and showing (ShowInterstitial) are separate calls that meet only through these
 * static fields.
 */
public class InterstitialAds {

    /**
     * Written by admob_Interstitial and admob_ExitInterstitial when a load succeeds. Set to null
     * on a failed load and on dismissal of an ad loaded for the "StartActivity" flow. It is null
     * until the first load finishes, so every show path checks it before use.
     */
    public static InterstitialAd admobinterstitialAd;
    /**
     * Created by Mobup_Interstitial only while null, and replaced outright by every
     * Mobup_ExitInterstitial call. Only the dismissal listener that Mobup_Interstitial attaches
     * sets it back to null, and that makes the next Mobup_Interstitial build a fresh instance with
     * a fresh listener.
     */
    public static MoPubInterstitial mMoPubInterstitial;
    /**
     * Replaced by each FB_Interstitial and FB_ExitInterstitial call before its load starts, so the
     * field can hold an ad that is still loading. For that reason the show paths pair the null
     * check with isAdLoaded(). Set to null on any dismissal of an ad from FB_Interstitial and on
     * an exit-load error.
     */
    public static com.facebook.ads.InterstitialAd fbinterstitialAd;
    /**
     * adColonyInterstitial is set only by LoadAdColony's onRequestFilled and read by
     * ShowInterstitial. adColonyexitInterstitial is set only by LoadAdColonyExit. Nothing in this
     * class sets either back to null, so once filled, the main field keeps its last object across
     * closes until a later fill replaces it.
     */
    public static k_2 adColonyInterstitial, adColonyexitInterstitial;
    /**
     * Used only as the second and third argument of e.a.a.b.e in the two AdColony loaders.
     */
    public static String APP_ID = "YOUR_ADCOLONY_APP_ID";

    /**
     * Preloads the main-flow AdColony object without showing it. One c_2 options object is shared
     * by the first request and every re-request made from onClosed. The placement test uses
     * contains, so any placement string that holds "StartActivity" gets the reload, while
     * "Splashint" does not.
     */
    public static void LoadAdColony(final Activity mContext, final String placement) {
        // Called again on every load, not once per process, and always before the options object
        // and listener are built.
        e.a.a.b.e(mContext, APP_ID, APP_ID, MyApplication.get_adcolony_interstitial_Id());
        final e.a.a.c_2 adOptions = new e.a.a.c_2();
        l_2 listener = new l_2() {

            @Override
            public void onRequestFilled(k_2 ad) {
                // Overwrites any earlier object, so only the newest fill is kept.
                // onRequestNotFilled and onExpiring leave the field as it was, which may be null
                // or an older object.
                adColonyInterstitial = ad;
            }

            @Override
            public void onExpiring(k_2 ad) {
            }

            @Override
            public void onRequestNotFilled(m_2 zone) {
            }

            @Override
            public void onOpened(k_2 ad) {
            }

            @Override
            public void onClosed(k_2 ad) {
                super.onClosed(ad);
                // Re-requests directly with this same listener instead of going through
                // LoadInterstitial. In mode 4 the AdColony object is therefore refreshed even
                // after the rotation has moved to another network, and no quota or count is
                // checked.
                if (placement.contains("StartActivity")) {
                    e.a.a.b.g(MyApplication.get_adcolony_interstitial_Id(), this, adOptions);
                }
            }
        };
        // Only starts the request; the field changes later, in onRequestFilled, so a
        // ShowInterstitial made before then still sees the old value of adColonyInterstitial.
        e.a.a.b.g(MyApplication.get_adcolony_interstitial_Id(), listener, adOptions);
    }


    /**
     * Exit-flow AdColony path: it requests an object and, on fill, starts Exit_Activity, calls d()
     * on the object and dismisses the dialog. Unlike the other exit methods, its back counter
     * advances only after a fill, not when the request starts.
     */
    public static void LoadAdColonyExit(final Activity mContext, final Dialog dialog) {
        e.a.a.b.e(mContext, APP_ID, APP_ID, MyApplication.get_adcolony_interstitial_Id());
        final e.a.a.c_2 adOptions = new e.a.a.c_2();
        l_2 listener = new l_2() {

            @Override
            public void onRequestFilled(k_2 ad) {
                // Kept in its own field, so the exit request never replaces the main-flow
                // adColonyInterstitial.
                adColonyexitInterstitial = ad;
                // Exit_Activity is started before d() is called, and the dialog is dismissed only
                // after d() and the counter update have run.
                Intent intent = new Intent(mContext, Exit_Activity.class);
                mContext.startActivity(intent);
                try {
                    if (adColonyexitInterstitial != null) {
                        adColonyexitInterstitial.d();
                        // If d() throws, the empty catch below swallows it, so neither the counter
                        // nor the dialog is touched, although Exit_Activity has already started.
                        MyApplication.set_adcolonybackIntrestitialShow(MyApplication.get_adcolonybackIntrestitialShow() + 1);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onExpiring(k_2 ad) {
            }

            @Override
            public void onRequestNotFilled(m_2 zone) {
                // Each unfilled reply sends another request with the same listener and options.
                // Nothing limits the repeats, and until a request fills, the dialog stays up and
                // Exit_Activity is not started.
                e.a.a.b.g(MyApplication.get_adcolony_interstitial_Id(), this, adOptions);
            }

            @Override
            public void onOpened(k_2 ad) {
            }

            @Override
            public void onClosed(k_2 ad) {
                super.onClosed(ad);
            }
        };


        e.a.a.b.g(MyApplication.get_adcolony_interstitial_Id(), listener, adOptions);
    }


    /**
     * Calls d_2.z0() and passes a new listener to d_2.H0. The listener only drives reloads;
     * showing happens in ShowInterstitial.
     */
    public static void Ironsrc_Interstitial(final Activity context, final String placement) {
        d_2.z0();
        d_2.H0(new h_2() {
            // Empty, so this listener stores nothing; ShowInterstitial calls d_2.r0() at show time
            // instead of reading a field.
            @Override
            public void onInterstitialAdReady() {
            }

            @Override
            public void onInterstitialAdLoadFailed(e.h.e.x1.c_2 error) {
                // In the "StartActivity" flow a failed load goes back through LoadInterstitial. A failed
                // load changes no counter, so mode 4 picks this same branch again and repeats the
                // load. Mode 6 does the same directly.
                if (placement.contains("StartActivity")) {
                    LoadInterstitial(context, "StartActivity");
                }
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                // The main flow reloads after close. ShowInterstitial has already advanced the main
                // counter, so in mode 4 the reload may pick another network.
                if (placement.contains("StartActivity")) {
                    LoadInterstitial(context, "StartActivity");
                }
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            // Empty, so in the main flow a failed show triggers no reload; only a failed load or a
            // close calls LoadInterstitial again.
            @Override
            public void onInterstitialAdShowFailed(e.h.e.x1.c_2 error) {
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });
    }


    /**
     * Exit-flow Ironsrc path. The back counter goes up before anything loads, so a load that fails
     * still uses one slot of the Ironsrc exit quota in mode 4. The ready, load-failed and
     * show-failed callbacks each end by starting Exit_Activity.
     */
    public static void Ironsrc_ExitInterstitial(final Activity mContext, final Dialog dialog) {
        MyApplication.set_IronsrcbackIntrestitialShow(MyApplication.get_IronsrcbackIntrestitialShow() + 1);
        // z0 and H0 run on every exit call, so each call passes a fresh listener that captures
        // this call's mContext and dialog.
        d_2.z0();
        d_2.H0(new h_2() {
            @Override
            public void onInterstitialAdReady() {

                // Exit_Activity starts whether or not r0() then returns true. When r0() returns
                // false, L0() is skipped and the dialog is left showing.
                Intent intent = new Intent(mContext, Exit_Activity.class);
                mContext.startActivity(intent);
                if (d_2.r0()) {
                    try {
                        d_2.L0();
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onInterstitialAdLoadFailed(e.h.e.x1.c_2 error) {
                // Both failure callbacks dismiss the dialog first and then start Exit_Activity,
                // the reverse of the order used in onInterstitialAdReady.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(mContext, Exit_Activity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(e.h.e.x1.c_2 error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(mContext, Exit_Activity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });
    }


    /**
     * Loads into admobinterstitialAd without showing it. The callback is fixed at load time by
     * placement: only the "StartActivity" flow clears the field and reloads after dismissal.
     */
    public static void admob_Interstitial(final Activity context, final String placement) {
        // Each call builds a new request and starts its own load; if two loads overlap, the
        // callback that arrives last decides the field.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, MyApplication.get_Admob_interstitial_Id(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Replaces whatever the field held, shown or not, including an ad that
                // admob_ExitInterstitial put there.
                admobinterstitialAd = interstitialAd;

                if (placement.contains("StartActivity")) {
                    // Both callbacks keep MyApplication.appOpenManager.isAdShow true exactly
                    // while the interstitial covers the screen.
                    admobinterstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    MyApplication.appOpenManager.setAdShow(false);
                                    // The field is cleared before the reload, so ShowInterstitial skips
                                    // AdMob until the new load completes instead of showing the
                                    // dismissed ad again.
                                    admobinterstitialAd = null;
                                    // Passes the literal "StartActivity" instead of placement,
                                    // because placement only had to contain that text while
                                    // LoadInterstitial's mode 4 branch matches it with equals.
                                    LoadInterstitial(context, "StartActivity");
                                }

                                @Override
                                public void onAdImpression() {
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.

                                    MyApplication.appOpenManager.setAdShow(true);
                                }
                            });
                } else {
                    // Other flows keep the dismissed ad in admobinterstitialAd and only reset the
                    // isAdShow flag.
                    admobinterstitialAd.setFullScreenContentCallback(
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    MyApplication.appOpenManager.setAdShow(false);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.

                                    MyApplication.appOpenManager.setAdShow(true);
                                }
                            });
                }
            }

            // A failed load clears the field, so ShowInterstitial's null check skips AdMob.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                admobinterstitialAd = null;

            }
        });


    }

    /**
     * Exit-flow AdMob path: it loads into the shared admobinterstitialAd field and shows the ad as
     * soon as it arrives. The back counter advances before the load, so a failed load still uses a
     * slot of mode 4's exit rotation. No FullScreenContentCallback is set on an ad loaded here, so
     * appOpenManager's flag is not changed by it.
     */
    public static void admob_ExitInterstitial(final Activity mContext, final Dialog dialog) {
        MyApplication.set_admobbackIntrestitialShow(MyApplication.get_admobbackIntrestitialShow() + 1);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(mContext, MyApplication.get_Admob_interstitial_Id(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Overwrites the main-flow ad held in the same field, so after an exit
                        // load any preloaded main-flow AdMob ad is gone.
                        admobinterstitialAd = interstitialAd;
                        // Exit_Activity is started first. show is then called with mContext, the
                        // activity that started it, and the dialog is dismissed only when show
                        // returns without throwing.
                        Intent intent = new Intent(mContext, Exit_Activity.class);
                        mContext.startActivity(intent);
                        try {
                            if (admobinterstitialAd != null) {
                                admobinterstitialAd.show(mContext);
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Clearing the shared field here also drops any main-flow ad that was waiting
                    // in it; the dialog is then dismissed before Exit_Activity starts.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error

                        admobinterstitialAd = null;
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Intent intent = new Intent(mContext, Exit_Activity.class);
                        mContext.startActivity(intent);
                    }
                });


    }

    /**
     * Reuses the existing instance while the field is non-null. The listener, which captures
     * mContext and placement, is attached only at creation, so later calls load again with the
     * first caller's values until a dismissal clears the field.
     */
    public static void Mobup_Interstitial(final Activity mContext, final String placement) {

        if (mMoPubInterstitial == null) {
            mMoPubInterstitial = new MoPubInterstitial(mContext, MyApplication.get_mopub_interstitial_Id());
            mMoPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                }

                // Empty, so after a failed load the instance stays in the field with isReady()
                // false, and the next Mobup_Interstitial call runs load() on it again.
                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                }

                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                }

                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    // Clears the field for every placement; only the reload depends on placement.
                    // After a dismissal in any other flow, ShowInterstitial skips MoPub until a
                    // later Mobup_Interstitial builds a new instance.
                    mMoPubInterstitial = null;
                    if (placement.contains("StartActivity")) {
                        LoadInterstitial(mContext, "StartActivity");
                    }
                }
            });
        }

        // Keywords are cleared before every load, whether the instance is new or reused.
        mMoPubInterstitial.setKeywords(null);
        mMoPubInterstitial.setUserDataKeywords(null);
        mMoPubInterstitial.load();
    }

    /**
     * Exit-flow MoPub path. It always builds a new instance and stores it in mMoPubInterstitial,
     * replacing the main-flow instance and the listener Mobup_Interstitial attached to it. The
     * back counter advances first, so a failed load still uses a slot.
     */
    public static void Mobup_ExitInterstitial(final Activity mContext, final Dialog dialog) {
        MyApplication.set_mobupbackIntrestitialShow(MyApplication.get_mobupbackIntrestitialShow() + 1);
        mMoPubInterstitial = new MoPubInterstitial(mContext, MyApplication.get_mopub_interstitial_Id());
        mMoPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial iInterstitial) {
                Intent intent = new Intent(mContext, Exit_Activity.class);
                mContext.startActivity(intent);
                try {
                    if (mMoPubInterstitial != null) {
                        if (mMoPubInterstitial.isReady()) {
                            mMoPubInterstitial.show();
                        }
                    }
                    // This dismissal sits outside the readiness checks, so the dialog closes even
                    // when isReady() is false and nothing was shown.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(mContext, Exit_Activity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
            }

            // Empty, so after the exit ad closes the field still holds this exit instance.
            @Override
            public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
            }


        });

        mMoPubInterstitial.setKeywords(null);
        mMoPubInterstitial.setUserDataKeywords(null);
        mMoPubInterstitial.load();
    }



    /**
     * Each call builds a new instance that replaces fbinterstitialAd, even if the old one had
     * loaded. ShowInterstitial also checks isAdLoaded(), so a non-null field is skipped while its load is
     * pending.
     */
    public static void FB_Interstitial(Activity context, String placement) {
        fbinterstitialAd = new com.facebook.ads.InterstitialAd(context, MyApplication.get_facebook_interstitial_Id());
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            // onInterstitialDismissed clears the field for every placement; only the reload needs
            // "StartActivity" in placement.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                fbinterstitialAd = null;
                if (placement.contains("StartActivity")) {
                    LoadInterstitial(context, "StartActivity");
                }
            }

            // Empty, so a failed load leaves the new, unloaded ad in the field. isAdLoaded() then
            // stays false, and ShowInterstitial skips Facebook until the next FB_Interstitial call
            // replaces it.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The listener goes in with the load config, so it is bound to this instance and this load
        // only.
        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = fbinterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener)
                .build();
        fbinterstitialAd.loadAd(loadAdConfig);


    }

    /**
     * Exit-flow Facebook path. It advances the back counter, replaces the shared fbinterstitialAd
     * with a new instance and shows it once it loads. Because the field is replaced before
     * loading, a main-flow Facebook ad held there is dropped even when this load fails.
     */
    public static void FB_ExitInterstitial(final Activity mContext, final Dialog dialog) {
        MyApplication.set_fbbackIntrestitialShow(MyApplication.get_fbbackIntrestitialShow() + 1);
        fbinterstitialAd = new com.facebook.ads.InterstitialAd(mContext, MyApplication.get_facebook_interstitial_Id());
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            // Empty, so after the exit ad closes the field still points at it, and a later
            // ShowInterstitial finds it non-null and asks isAdLoaded().
            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            // An error ends the exit flow: the field is cleared, the dialog is dismissed and
            // Exit_Activity is started, and any exception from these steps is caught and printed.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                try {
                    fbinterstitialAd = null;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent intent = new Intent(mContext, Exit_Activity.class);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                Intent intent = new Intent(mContext, Exit_Activity.class);
                // Exit_Activity starts before show is called, and the dialog is dismissed only if
                // show does not throw.
                mContext.startActivity(intent);
                try {

                    if (fbinterstitialAd != null) {
                        fbinterstitialAd.show();
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }
        };

        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = fbinterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener)
                .build();
        fbinterstitialAd.loadAd(loadAdConfig);


    }


    /**
     * Shows the ad held for the current mode without loading anything; when nothing is ready it
     * returns silently. Modes 1 to 3 show their single network's ad whenever it is ready and touch
     * no counter. Mode 4 walks the chain AdMob, Facebook, MoPub, Ironsrc, AdColony and gives the
     * turn to the first network whose quota, from its get_..._interstitialshowtime getter, is
     * above its count for this flow. The splash and main flows keep separate counts against the
     * same quotas.
     */
    public static void ShowInterstitial(Activity mContext, String mainorsplash) {
        if (MyApplication.get_AdsInt() == 1) {
            try {
                if (admobinterstitialAd != null) {
                    admobinterstitialAd.show(mContext);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (MyApplication.get_AdsInt() == 2) {
            try {
                if (mMoPubInterstitial != null) {
                    if (mMoPubInterstitial.isReady()) {
                        mMoPubInterstitial.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (MyApplication.get_AdsInt() == 3) {
            try {
                if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                    fbinterstitialAd.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (MyApplication.get_AdsInt() == 4) {
            // The splash and main checks are two separate if statements, not else-if, so in mode 4
            // any string other than "Splashint" or "StartActivity" shows nothing.
            if (mainorsplash.equals("Splashint")) {
                try {
                    // Example with AdMob quota 2, Facebook quota 1, the rest 0 and all counts at
                    // 0: the first two calls show AdMob (count 1, then 2), the third finds 2 > 2
                    // false and shows Facebook (count 1), and the fourth falls to the reset branch
                    // below and shows AdMob again.
                    if (MyApplication.get_Admob_interstitialshowtime() > MyApplication.get_admobsplashIntrestitialShow()) {
                        if (admobinterstitialAd != null) {
                            // For AdMob, Facebook and MoPub the count rises only when an ad is
                            // there to show. If the chosen network has nothing ready, no count
                            // moves and the next call lands on the same network again.
                            MyApplication.set_admobsplashIntrestitialShow(MyApplication.get_admobsplashIntrestitialShow() + 1);
                            admobinterstitialAd.show(mContext);
                        }
                    } else if (MyApplication.get_facebook_interstitialshowtime() > MyApplication.get_fbsplashIntrestitialShow()) {
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            MyApplication.set_fbsplashIntrestitialShow(MyApplication.get_fbsplashIntrestitialShow() + 1);
                            fbinterstitialAd.show();
                        }

                    } else if (MyApplication.get_mopub_interstitialshowtime() > MyApplication.get_mobupsplashIntrestitialShow()) {
                        if (mMoPubInterstitial != null) {
                            if (mMoPubInterstitial.isReady()) {
                                MyApplication.set_mobupsplashIntrestitialShow(MyApplication.get_mobupsplashIntrestitialShow() + 1);
                                mMoPubInterstitial.show();
                            }
                        }
                    } else if (MyApplication.get_ironsrc_interstitialshowtime() > MyApplication.get_IronsrcsplashIntrestitialShow()) {
                        // Here the Ironsrc splash count rises before r0() is checked, so the turn
                        // is used even when L0() is not called. The main flow below raises it only
                        // inside the r0() check.
                        MyApplication.set_IronsrcsplashIntrestitialShow(MyApplication.get_IronsrcsplashIntrestitialShow() + 1);
                        if (d_2.r0()) {
                            d_2.L0();
                        }


                    } else if (MyApplication.get_adcolony_interstitialshowtime() > MyApplication.get_adcolonysplashIntrestitialShow()) {
                        // In both flows the AdColony count rises before the null check, so a turn
                        // is used even while adColonyInterstitial is still null.
                        MyApplication.set_adcolonysplashIntrestitialShow(MyApplication.get_adcolonysplashIntrestitialShow() + 1);
                        if (adColonyInterstitial != null) {
                            // a failure to show is ignored here
                            try {
                                adColonyInterstitial.d();
                            } catch (Exception e) {
                            }
                        }


                    } else {
                        // Reached when every count is at or above its quota. All five splash
                        // counts return to 0 and the chain runs once more. If every quota is 0 or
                        // below, this second pass matches nothing and no ad is shown.
                        MyApplication.set_fbsplashIntrestitialShow(0);
                        MyApplication.set_admobsplashIntrestitialShow(0);
                        MyApplication.set_mobupsplashIntrestitialShow(0);
                        MyApplication.set_IronsrcsplashIntrestitialShow(0);
                        MyApplication.set_adcolonysplashIntrestitialShow(0);
                        try {
                            if (MyApplication.get_Admob_interstitialshowtime() > MyApplication.get_admobsplashIntrestitialShow()) {
                                if (admobinterstitialAd != null) {
                                    MyApplication.set_admobsplashIntrestitialShow(MyApplication.get_admobsplashIntrestitialShow() + 1);
                                    admobinterstitialAd.show(mContext);
                                }
                            } else if (MyApplication.get_facebook_interstitialshowtime() > MyApplication.get_fbsplashIntrestitialShow()) {
                                if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                                    MyApplication.set_fbsplashIntrestitialShow(MyApplication.get_fbsplashIntrestitialShow() + 1);
                                    fbinterstitialAd.show();
                                }

                            } else if (MyApplication.get_mopub_interstitialshowtime() > MyApplication.get_mobupsplashIntrestitialShow()) {

                                if (mMoPubInterstitial != null) {
                                    if (mMoPubInterstitial.isReady()) {
                                        MyApplication.set_mobupsplashIntrestitialShow(MyApplication.get_mobupsplashIntrestitialShow() + 1);
                                        mMoPubInterstitial.show();
                                    }
                                }
                            } else if (MyApplication.get_ironsrc_interstitialshowtime() > MyApplication.get_IronsrcsplashIntrestitialShow()) {
                                MyApplication.set_IronsrcsplashIntrestitialShow(MyApplication.get_IronsrcsplashIntrestitialShow() + 1);

                                if (d_2.r0()) {
                                    d_2.L0();
                                }
                            } else if (MyApplication.get_adcolony_interstitialshowtime() > MyApplication.get_adcolonysplashIntrestitialShow()) {
                                MyApplication.set_adcolonysplashIntrestitialShow(MyApplication.get_adcolonysplashIntrestitialShow() + 1);

                                if (adColonyInterstitial != null) {
                                    // a failure to show is ignored here
                                    try {
                                        adColonyInterstitial.d();
                                    } catch (Exception e) {
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Same chain against the main counts; this is the flow whose dismissal callbacks call
            // LoadInterstitial again.
            if (mainorsplash.equals("StartActivity")) {
                try {
                    if (MyApplication.get_Admob_interstitialshowtime() > MyApplication.get_admobmainIntrestitialShow()) {
                        if (admobinterstitialAd != null) {
                            MyApplication.set_admobmainIntrestitialShow(MyApplication.get_admobmainIntrestitialShow() + 1);
                            admobinterstitialAd.show(mContext);
                        }
                    } else if (MyApplication.get_facebook_interstitialshowtime() > MyApplication.get_fbmainIntrestitialShow()) {
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            MyApplication.set_fbmainIntrestitialShow(MyApplication.get_fbmainIntrestitialShow() + 1);
                            fbinterstitialAd.show();
                        }

                    } else if (MyApplication.get_mopub_interstitialshowtime() > MyApplication.get_mobupmainIntrestitialShow()) {
                        if (mMoPubInterstitial != null) {
                            if (mMoPubInterstitial.isReady()) {
                                MyApplication.set_mobupmainIntrestitialShow(MyApplication.get_mobupmainIntrestitialShow() + 1);
                                mMoPubInterstitial.show();
                            }
                        }

                    } else if (MyApplication.get_ironsrc_interstitialshowtime() > MyApplication.get_IronsrcmainIntrestitialShow()) {
                        if (d_2.r0()) {
                            MyApplication.set_IronsrcmainIntrestitialShow(MyApplication.get_IronsrcmainIntrestitialShow() + 1);
                            d_2.L0();
                        }


                    } else if (MyApplication.get_adcolony_interstitialshowtime() > MyApplication.get_adcolonymainIntrestitialShow()) {
                        MyApplication.set_adcolonymainIntrestitialShow(MyApplication.get_adcolonymainIntrestitialShow() + 1);

                        if (adColonyInterstitial != null) {
                            // Unlike the splash chain, d() has no inner try here; an exception
                            // from it reaches this flow's outer catch and is printed.
                            adColonyInterstitial.d();
                        }


                    } else {
                        // Main-flow reset, as for the splash counts: zero all five main counts,
                        // then make one more pass over the chain.
                        MyApplication.set_fbmainIntrestitialShow(0);
                        MyApplication.set_admobmainIntrestitialShow(0);
                        MyApplication.set_mobupmainIntrestitialShow(0);
                        MyApplication.set_IronsrcmainIntrestitialShow(0);
                        MyApplication.set_adcolonymainIntrestitialShow(0);
                        try {
                            if (MyApplication.get_Admob_interstitialshowtime() > MyApplication.get_admobmainIntrestitialShow()) {
                                if (admobinterstitialAd != null) {
                                    MyApplication.set_admobmainIntrestitialShow(MyApplication.get_admobmainIntrestitialShow() + 1);
                                    admobinterstitialAd.show(mContext);
                                }
                            } else if (MyApplication.get_facebook_interstitialshowtime() > MyApplication.get_fbmainIntrestitialShow()) {
                                if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                                    MyApplication.set_fbmainIntrestitialShow(MyApplication.get_fbmainIntrestitialShow() + 1);
                                    fbinterstitialAd.show();
                                }

                            } else if (MyApplication.get_mopub_interstitialshowtime() > MyApplication.get_mobupmainIntrestitialShow()) {

                                if (mMoPubInterstitial != null) {
                                    if (mMoPubInterstitial.isReady()) {
                                        MyApplication.set_mobupmainIntrestitialShow(MyApplication.get_mobupmainIntrestitialShow() + 1);
                                        mMoPubInterstitial.show();
                                    }
                                }
                            } else if (MyApplication.get_ironsrc_interstitialshowtime() > MyApplication.get_IronsrcmainIntrestitialShow()) {
                                if (d_2.r0()) {
                                    MyApplication.set_IronsrcmainIntrestitialShow(MyApplication.get_IronsrcmainIntrestitialShow() + 1);
                                    d_2.L0();
                                }


                            } else if (MyApplication.get_adcolony_interstitialshowtime() > MyApplication.get_adcolonymainIntrestitialShow()) {
                                MyApplication.set_adcolonymainIntrestitialShow(MyApplication.get_adcolonymainIntrestitialShow() + 1);
                                if (adColonyInterstitial != null) {
                                    adColonyInterstitial.d();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (MyApplication.get_AdsInt() == 6) {
            // Mode 6 uses no counters: L0() is called whenever r0() returns true.
            if (d_2.r0()) {
                d_2.L0();
            }
        } else if (MyApplication.get_AdsInt() == 5) {

        } else if (MyApplication.get_AdsInt() == 7) {
            if (adColonyInterstitial != null) {

                // No try surrounds d() in mode 7, so an exception from it reaches the caller of
                // ShowInterstitial.
                adColonyInterstitial.d();
            }
        }
    }

    /**
     * Picks a network with the same chain as ShowInterstitial but never advances a counter; it only
     * resets them. Called from a dismissal callback, it reads the counters after ShowInterstitial
     * advanced them, so it preloads the network ShowInterstitial will pick next.
     */
    public static void LoadInterstitial(Activity mContext, String mainorsplash) {


        // Modes 1 to 3 call their loader only when the id from MyApplication is non-empty; an
        // empty id skips the load and leaves the field as it was.
        if (MyApplication.get_AdsInt() == 1) {
            if (MyApplication.get_Admob_interstitial_Id().equals("")) {

            } else {
                admob_Interstitial(mContext, mainorsplash);
            }
        } else if (MyApplication.get_AdsInt() == 2) {
            if (MyApplication.get_mopub_interstitial_Id().equals("")) {

            } else {
                Mobup_Interstitial(mContext, mainorsplash);
            }
        } else if (MyApplication.get_AdsInt() == 3) {
            if (MyApplication.get_facebook_interstitial_Id().equals("")) {

            } else {
                FB_Interstitial(mContext, mainorsplash);
            }
        } else if (MyApplication.get_AdsInt() == 4) {
            // In mode 4 the id is tested only after the quota test has chosen a branch, so an
            // empty id for the chosen network skips loading without trying the next network.
            if (mainorsplash.equals("Splashint")) {
                if (MyApplication.get_Admob_interstitialshowtime() > MyApplication.get_admobsplashIntrestitialShow()) {
                    if (MyApplication.get_Admob_interstitial_Id().equals("")) {

                    } else {
                        admob_Interstitial(mContext, mainorsplash);
                    }
                } else if (MyApplication.get_facebook_interstitialshowtime() > MyApplication.get_fbsplashIntrestitialShow()) {
                    if (MyApplication.get_facebook_interstitial_Id().equals("")) {

                    } else {
                        FB_Interstitial(mContext, mainorsplash);
                    }

                } else if (MyApplication.get_mopub_interstitialshowtime() > MyApplication.get_mobupsplashIntrestitialShow()) {

                    if (MyApplication.get_mopub_interstitial_Id().equals("")) {

                    } else {
                        Mobup_Interstitial(mContext, mainorsplash);
                    }
                } else if (MyApplication.get_ironsrc_interstitialshowtime() > MyApplication.get_IronsrcsplashIntrestitialShow()) {
                    if (MyApplication.get_ironsrc_interstitial_Id().equals("")) {

                    } else {
                        Ironsrc_Interstitial(mContext, mainorsplash);
                    }
                } else if (MyApplication.get_adcolony_interstitialshowtime() > MyApplication.get_adcolonysplashIntrestitialShow()) {
                    if (MyApplication.get_adcolony_interstitial_Id().equals("")) {

                    } else {
                        LoadAdColony(mContext, mainorsplash);
                    }
                } else {
                    // The splash counts are zeroed here as well, so a later ShowInterstitial sees
                    // the same counts and picks the network this second pass preloads.
                    MyApplication.set_fbsplashIntrestitialShow(0);
                    MyApplication.set_admobsplashIntrestitialShow(0);
                    MyApplication.set_mobupsplashIntrestitialShow(0);
                    MyApplication.set_IronsrcsplashIntrestitialShow(0);
                    MyApplication.set_adcolonysplashIntrestitialShow(0);

                    if (MyApplication.get_Admob_interstitialshowtime() > MyApplication.get_admobsplashIntrestitialShow()) {
                        if (MyApplication.get_Admob_interstitial_Id().equals("")) {

                        } else {
                            admob_Interstitial(mContext, mainorsplash);
                        }
                    } else if (MyApplication.get_facebook_interstitialshowtime() > MyApplication.get_fbsplashIntrestitialShow()) {
                        if (MyApplication.get_facebook_interstitial_Id().equals("")) {

                        } else {
                            FB_Interstitial(mContext, mainorsplash);
                        }

                    } else if (MyApplication.get_mopub_interstitialshowtime() > MyApplication.get_mobupsplashIntrestitialShow()) {

                        if (MyApplication.get_mopub_interstitial_Id().equals("")) {

                        } else {
                            Mobup_Interstitial(mContext, mainorsplash);
                        }


                    } else if (MyApplication.get_ironsrc_interstitialshowtime() > MyApplication.get_IronsrcsplashIntrestitialShow()) {
                        if (MyApplication.get_ironsrc_interstitial_Id().equals("")) {

                        } else {
                            Ironsrc_Interstitial(mContext, mainorsplash);
                        }


                    } else if (MyApplication.get_adcolony_interstitialshowtime() > MyApplication.get_adcolonysplashIntrestitialShow()) {
                        if (MyApplication.get_adcolony_interstitial_Id().equals("")) {

                        } else {
                            LoadAdColony(mContext, mainorsplash);
                        }
                    }


                }
            }
            if (mainorsplash.equals("StartActivity")) {
                // Example: AdMob quota 1 with main count already 1 after a show, Facebook quota 2
                // with count 0. The AdMob test 1 > 1 fails and FB_Interstitial is called, which is
                // the network the next main ShowInterstitial picks.
                if (MyApplication.get_Admob_interstitialshowtime() > MyApplication.get_admobmainIntrestitialShow()) {
                    if (MyApplication.get_Admob_interstitial_Id().equals("")) {

                    } else {
                        admob_Interstitial(mContext, mainorsplash);
                    }
                } else if (MyApplication.get_facebook_interstitialshowtime() > MyApplication.get_fbmainIntrestitialShow()) {
                    if (MyApplication.get_facebook_interstitial_Id().equals("")) {

                    } else {
                        FB_Interstitial(mContext, mainorsplash);
                    }

                } else if (MyApplication.get_mopub_interstitialshowtime() > MyApplication.get_mobupmainIntrestitialShow()) {
                    if (MyApplication.get_mopub_interstitial_Id().equals("")) {

                    } else {
                        Mobup_Interstitial(mContext, mainorsplash);
                    }

                } else if (MyApplication.get_ironsrc_interstitialshowtime() > MyApplication.get_IronsrcmainIntrestitialShow()) {
                    if (MyApplication.get_ironsrc_interstitial_Id().equals("")) {

                    } else {
                        Ironsrc_Interstitial(mContext, mainorsplash);
                    }

                } else if (MyApplication.get_adcolony_interstitialshowtime() > MyApplication.get_adcolonymainIntrestitialShow()) {
                    if (MyApplication.get_adcolony_interstitial_Id().equals("")) {

                    } else {
                        LoadAdColony(mContext, mainorsplash);
                    }
                } else {
                    // The main counts are zeroed before ShowInterstitial gets to them, so the
                    // network loaded by this second pass is the one the next main show chooses, as
                    // long as nothing else changes the counts in between.
                    MyApplication.set_fbmainIntrestitialShow(0);
                    MyApplication.set_admobmainIntrestitialShow(0);
                    MyApplication.set_mobupmainIntrestitialShow(0);
                    MyApplication.set_IronsrcmainIntrestitialShow(0);
                    MyApplication.set_adcolonymainIntrestitialShow(0);

                    if (MyApplication.get_Admob_interstitialshowtime() > MyApplication.get_admobmainIntrestitialShow()) {
                        if (MyApplication.get_Admob_interstitial_Id().equals("")) {

                        } else {
                            admob_Interstitial(mContext, mainorsplash);
                        }
                    } else if (MyApplication.get_facebook_interstitialshowtime() > MyApplication.get_fbmainIntrestitialShow()) {
                        if (MyApplication.get_facebook_interstitial_Id().equals("")) {

                        } else {
                            FB_Interstitial(mContext, mainorsplash);
                        }

                    } else if (MyApplication.get_mopub_interstitialshowtime() > MyApplication.get_mobupmainIntrestitialShow()) {
                        if (MyApplication.get_mopub_interstitial_Id().equals("")) {

                        } else {
                            Mobup_Interstitial(mContext, mainorsplash);
                        }

                    } else if (MyApplication.get_ironsrc_interstitialshowtime() > MyApplication.get_IronsrcmainIntrestitialShow()) {
                        if (MyApplication.get_ironsrc_interstitial_Id().equals("")) {

                        } else {
                            Ironsrc_Interstitial(mContext, mainorsplash);
                        }

                    } else if (MyApplication.get_adcolony_interstitialshowtime() > MyApplication.get_adcolonymainIntrestitialShow()) {
                        if (MyApplication.get_adcolony_interstitial_Id().equals("")) {

                        } else {
                            LoadAdColony(mContext, mainorsplash);
                        }
                    }
                }
            }
        } else if (MyApplication.get_AdsInt() == 5) {
        } else if (MyApplication.get_AdsInt() == 6) {
            // Mode 6 loads the Ironsrc path only when its id is non-empty; mode 5 and any unknown
            // mode load nothing.
            if (MyApplication.get_ironsrc_interstitial_Id().equals("")) {

            } else {
                Ironsrc_Interstitial(mContext, mainorsplash);
            }
        } else if (MyApplication.get_AdsInt() == 7) {
            // mainorsplash is passed on to LoadAdColony, where its "StartActivity" text also
            // decides whether onClosed re-requests.
            if (MyApplication.get_adcolony_interstitial_Id().equals("")) {

            } else {
                LoadAdColony(mContext, mainorsplash);
            }
        }
    }

    /**
     * Loads and shows an exit interstitial in one step. Each method called ends in Exit_Activity
     * on both success and failure. When no ad is asked for (mode 5, an unknown mode, an empty id,
     * or all quotas 0), exitWithoutAd dismisses the dialog and starts Exit_Activity at once. Mode 4
     * with a string other than "ExitInter" does nothing.
     */
    public static void LoadExitInterstitial(Activity mContext, String mainorsplash, Dialog dialog) {
        // Modes 1, 2, 3 and 6 go straight to their exit method without the empty-id check that
        // modes 4 and 7 make.
        if (MyApplication.get_AdsInt() == 1) {
            admob_ExitInterstitial(mContext, dialog);
        } else if (MyApplication.get_AdsInt() == 2) {
            Mobup_ExitInterstitial(mContext, dialog);
        } else if (MyApplication.get_AdsInt() == 3) {
            FB_ExitInterstitial(mContext, dialog);
        } else if (MyApplication.get_AdsInt() == 4) {
            if (mainorsplash.equals("ExitInter")) {
                // The chain and the quotas are the same as in ShowInterstitial, but the counts are
                // the back counts, and the exit methods advance them themselves rather than this
                // method.
                if (MyApplication.get_Admob_interstitialshowtime() > MyApplication.get_admobbackIntrestitialShow()) {
                    if (MyApplication.get_Admob_interstitial_Id().equals("")) {
                        exitWithoutAd(mContext, dialog);
                    } else {
                        admob_ExitInterstitial(mContext, dialog);
                    }
                } else if (MyApplication.get_facebook_interstitialshowtime() > MyApplication.get_fbbackIntrestitialShow()) {
                    if (MyApplication.get_facebook_interstitial_Id().equals("")) {
                        exitWithoutAd(mContext, dialog);
                    } else {
                        FB_ExitInterstitial(mContext, dialog);
                    }

                } else if (MyApplication.get_mopub_interstitialshowtime() > MyApplication.get_mobupbackIntrestitialShow()) {

                    if (MyApplication.get_mopub_interstitial_Id().equals("")) {
                        exitWithoutAd(mContext, dialog);
                    } else {
                        Mobup_ExitInterstitial(mContext, dialog);
                    }
                } else if (MyApplication.get_ironsrc_interstitialshowtime() > MyApplication.get_IronsrcbackIntrestitialShow()) {
                    if (MyApplication.get_ironsrc_interstitial_Id().equals("")) {
                        exitWithoutAd(mContext, dialog);
                    } else {
                        Ironsrc_ExitInterstitial(mContext, dialog);
                    }
                } else if (MyApplication.get_adcolony_interstitialshowtime() > MyApplication.get_adcolonybackIntrestitialShow()) {
                    // The AdColony back count rises only after a fill in LoadAdColonyExit, so
                    // until a request fills, every exit in this state picks AdColony again.
                    if (MyApplication.get_adcolony_interstitial_Id().equals("")) {
                        exitWithoutAd(mContext, dialog);
                    } else {
                        LoadAdColonyExit(mContext, dialog);
                    }


                } else {
                    // Example with AdMob quota 1, Facebook quota 1, the others 0: the first exit
                    // runs admob_ExitInterstitial (back count 1), the second runs
                    // FB_ExitInterstitial, and the third reaches this reset and runs
                    // admob_ExitInterstitial again.
                    MyApplication.set_fbbackIntrestitialShow(0);
                    MyApplication.set_admobbackIntrestitialShow(0);
                    MyApplication.set_mobupbackIntrestitialShow(0);
                    MyApplication.set_IronsrcbackIntrestitialShow(0);
                    MyApplication.set_adcolonybackIntrestitialShow(0);
                    if (MyApplication.get_Admob_interstitialshowtime() > MyApplication.get_admobbackIntrestitialShow()) {
                        if (MyApplication.get_Admob_interstitial_Id().equals("")) {
                            exitWithoutAd(mContext, dialog);
                        } else {
                            admob_ExitInterstitial(mContext, dialog);
                        }
                    } else if (MyApplication.get_facebook_interstitialshowtime() > MyApplication.get_fbbackIntrestitialShow()) {
                        if (MyApplication.get_facebook_interstitial_Id().equals("")) {
                            exitWithoutAd(mContext, dialog);
                        } else {
                            FB_ExitInterstitial(mContext, dialog);
                        }

                    } else if (MyApplication.get_mopub_interstitialshowtime() > MyApplication.get_mobupbackIntrestitialShow()) {

                        if (MyApplication.get_mopub_interstitial_Id().equals("")) {
                            exitWithoutAd(mContext, dialog);
                        } else {
                            Mobup_ExitInterstitial(mContext, dialog);
                        }
                    } else if (MyApplication.get_ironsrc_interstitialshowtime() > MyApplication.get_IronsrcbackIntrestitialShow()) {
                        if (MyApplication.get_ironsrc_interstitial_Id().equals("")) {
                            exitWithoutAd(mContext, dialog);
                        } else {
                            Ironsrc_ExitInterstitial(mContext, dialog);
                        }
                    } else if (MyApplication.get_adcolony_interstitialshowtime() > MyApplication.get_adcolonybackIntrestitialShow()) {
                        if (MyApplication.get_adcolony_interstitial_Id().equals("")) {
                            exitWithoutAd(mContext, dialog);
                        } else {
                            LoadAdColonyExit(mContext, dialog);
                        }

                    } else {
                        // After the reset every count is 0, so reaching this branch means no quota
                        // is above 0.
                        exitWithoutAd(mContext, dialog);
                    }
                }
            }
        } else if (MyApplication.get_AdsInt() == 5) {
            exitWithoutAd(mContext, dialog);
        } else if (MyApplication.get_AdsInt() == 6) {
            Ironsrc_ExitInterstitial(mContext, dialog);
        } else if (MyApplication.get_AdsInt() == 7) {
            if (MyApplication.get_adcolony_interstitial_Id().equals("")) {
                exitWithoutAd(mContext, dialog);
            } else {
                LoadAdColonyExit(mContext, dialog);
            }

        } else {
            exitWithoutAd(mContext, dialog);
        }
    }

    /**
     * Dismisses the dialog before starting Exit_Activity, the same order the failure callbacks
     * use, while the ad-success paths start Exit_Activity first.
     */
    private static void exitWithoutAd(Activity mContext, Dialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        mContext.startActivity(new Intent(mContext, Exit_Activity.class));
    }

}
