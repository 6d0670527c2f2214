/*
 * Splash screen that starts the app's ad, push-notification and crash-reporting SDKs, fetches the
 * ad configuration from a server and then hands off to StartActivity. onCreate runs the setup in a
 * fixed order: the MoPub SDK and its consent flow, the setup in IronsorceInitialization, the
 * asynchronous ad-config request, and finally a SplashDelayTask posted 5000 ms later. getAdsData
 * copies ad unit ids and show times into static setters on MyApplication, choosing which networks
 * to write from the publisher id the server returns. It then requests the "Splashint" interstitial
 * that openStartActivity shows when the splash closes. The MoPub consent dialog is loaded when SDK
 * init finishes or the consent status changes, and shown as soon as it has loaded.
 */
package quarato.securevpn.freevpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;

import androidx.appcompat.app.AppCompatDelegate;

import e.a.a.AdColonyAppOptions;
import e.f.b.d.e0.d_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import e.h.e.c0;
import e.h.e.c2.j_2;
import e.h.e.f0;
import e.h.e.j1;
import e.h.e.o0;
import e.h.e.t;
import e.h.e.u1.g_2;
import e.h.e.x1.b;
import e.h.e.x1.c_2;
import e.h.e.x1.e_2;
import e.h.e.y;
import e.h.e.y0;
import com.onesignal.OneSignal;

import app.vpn.SplashDelayTask;
import ads.nativead.InterstitialAds;
import ads.api.model.AdsApi;
import ads.api.model.AdsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * A plain Activity whose back key is swallowed, so it stays on screen until openStartActivity
 * starts the next screen and finishes it.
 */
public class SplashActivity extends Activity {
    /**
     * A boxed Boolean that is null until the first lifecycle callback. It is set to true by
     * onPause, onStop and onDestroy and to false by onResume, so while the splash is in the
     * foreground it reads false.
     */
    public Boolean isActivityLeft;
    /**
     * Only setKeepScreenOn(true) is applied to these options, in onCreate.
     */
    public AdColonyAppOptions adColonyAppOptions = new AdColonyAppOptions();

    /**
     * Assigned in MobupInitialize from MoPub.getPersonalInformationManager(), which can return
     * null, so every consent method checks it before use.
     */
    public PersonalInfoManager mPersonalInfoManager;

    /**
     * Runs a long sequence against the shared instance f0.c_2.a under its lock: a one-time
     * initialisation guarded by an atomic flag, then foreground and interstitial or rewarded
     * manager calls that run even when that initialisation was skipped. The key comes from
     * R.string.ironsrcappkey and must pass the checks below before it is stored.
     */
    private void IronsorceInitialization() {
        d_2.Q0(this);

        // The value returned by h(this) is passed straight back into x together with true.
        String userId = f0.c_2.a.h(this);
        f0.c_2.a.x(userId, true);

        String ironsrcappkey = this.getResources().getString(R.string.ironsrcappkey);

        // SDK initialisation without explicit ad units: every ad unit gets registered
        f0 ironSource = f0.c_2.a;
        e.h.e.x1.d_2.a apiTag = e.h.e.x1.d_2.a.API;
        // Locking the shared instance serialises the first-init check and all the field writes
        // inside, so two concurrent callers cannot both run the setup branch.
        synchronized (ironSource) {
            b.INTERNAL.e("");
            AtomicBoolean firstInit = ironSource.p_2;
            // compareAndSet(true, false) lets exactly one caller through while the flag is true;
            // every later call, and any call where p_2 is null, falls to the else branch at the
            // bottom of the block.
            if (firstInit != null && firstInit.compareAndSet(true, false)) {
                ironSource.I = null;
                // The loop adds only the first four constants of c0.values() to v. The later
                // contains() checks for REWARDED_VIDEO, OFFERWALL and INTERSTITIAL read from that
                // same set.
                c0[] adUnits = c0.values();
                for (int i = 0; i < 4; i++) {
                    ironSource.v.add(adUnits[i]);
                }
                ironSource.z = true;
                ironSource.A = true;
                ironSource.g.a(apiTag, "init(appKey:" + ironsrcappkey + ")", 1);
                e.h.e.c2.d_2.b().a = this;
                e.h.e.c2.d_2 appContextProvider = e.h.e.c2.d_2.b();
                Context applicationContext = getApplicationContext();
                if (applicationContext != null) {
                    appContextProvider.b = applicationContext;
                }
                j_2 deviceStatus = j_2.e_4;
                Context context = e.h.e.c2.d_2.b().a();
                if (context != null) {
                    // WebSettings.getDefaultUserAgent can throw, for example when no WebView is
                    // available. The exception is swallowed so the rest of the init still runs,
                    // and in that case a_5 and H are skipped. The assignment inside the argument
                    // stores the agent in a_5 before H receives it.
                    try {
                        deviceStatus.H(context, deviceStatus.a_5 = WebSettings.getDefaultUserAgent(context));
                    } catch (Exception ignored) {
                    }
                }
                c_2 initError;
                int keyValid;
                // The key is checked in three steps. A null key yields error 506. If C(key, 5, 10)
                // returns false, the length message is built. Otherwise any character outside
                // [a-zA-Z0-9] fails the regex, so a key such as "ab_c123" gets the
                // English-characters message.
                if (ironsrcappkey != null) {
                    if (ironSource.C(ironsrcappkey, 5, 10)) {
                        if (ironsrcappkey.matches("^[a-zA-Z0-9]*$")) {
                            initError = null;
                            keyValid = 1;
                        } else {
                            initError = d_2.p("appKey", ironsrcappkey, "should contain only english characters and numbers");
                            keyValid = 0;
                        }
                    } else {
                        initError = d_2.p("appKey", ironsrcappkey, "length should be between 5-10 characters");
                        keyValid = 0;
                    }
                } else {
                    initError = new c_2(506, "Init Fail - appKey is missing");
                    keyValid = 0;
                }
                // m is assigned only when keyValid is 1. An invalid key therefore leaves m as it
                // was, and the m == null test below decides the failure path.
                if (keyValid != 0) {
                    ironSource.m = ironsrcappkey;
                }
                // d() and u(this) run whether or not the key passed validation.
                ironSource.d();
                ironSource.u(this);
                // On failure, o0 is moved to INIT_FAILED and h is told about the failure only for
                // the rewarded-video and offerwall types that were added to v. initError was set
                // on every invalid-key branch above.
                if (ironSource.m == null) {
                    o0.d().h(o0.b.INIT_FAILED);
                    if (ironSource.v.contains(c0.REWARDED_VIDEO)) {
                        ironSource.h.n(false, null);
                    }
                    if (ironSource.v.contains(c0.OFFERWALL)) {
                        ironSource.h.e(false, initError);
                    }
                    e_2.c().a(apiTag, initError.toString(), 1);
                } else {
                    // Because x is cleared at the end of this block, the event is built and sent
                    // at most once per instance, even across repeated successful inits.
                    if (ironSource.x) {
                        StringBuilder builder = new StringBuilder();
                        // ext1 is the concatenation "appLanguage=Kotlin" + d_2.M0() + ",androidx="
                        // + j_2.B().
                        JSONObject eventData = j_2.u(false);
                        try {
                            String androidxInfo = ",androidx=" + j_2.B();
                            ironSource.r();
                            eventData.put("ext1",
                                    builder.append("appLanguage=Kotlin").append(d_2.M0()).append(androidxInfo).toString());
                            // The pre-increment means the first event carries y + 1, and y keeps
                            // the incremented value for later events.
                            eventData.put("sessionDepth", ++ironSource.y);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        e.h.c.b initEvent = new e.h.c.b(14, eventData);
                        g_2.C().k(initEvent);
                        ironSource.x = false;
                    }
                    // The interstitial manager d is handed to o0 only when INTERSTITIAL is in v.
                    // The instance itself and T are always handed over before f starts with the
                    // activity, the key and n.
                    if (ironSource.v.contains(c0.INTERSTITIAL)) {
                        o0.d().a(ironSource.d);
                    }
                    o0.d().a(ironSource);
                    o0.d().a(ironSource.T);
                    o0.d().f(this, ironsrcappkey, ironSource.n);
                }
            } else {
                // This is reached on every init attempt after the first and when p_2 is null. It
                // passes a message with level 3 and changes no other state.
                ironSource.g.a(apiTag, "Multiple calls to init without ad units are not allowed", 3);
            }
        }

        f0.c_2.a.h(this);

        // These writes happen outside the synchronized block and run whether or not the init
        // branch above was taken.
        ironSource.t = this;
        ironSource.u = Boolean.TRUE;
        // Exactly one interstitial manager is called with true. If K and L are both set, H is
        // used; if only K is set, F is used; if K is clear, d is used. A null manager is simply
        // skipped.
        if (ironSource.K) {
            if (ironSource.L) {
                e.h.e.s1.c.f_2 programmaticInterstitialManager = ironSource.H;
                if (programmaticInterstitialManager != null) {
                    programmaticInterstitialManager.n(true);
                }
            } else {
                y0 demandInterstitialManager = ironSource.F;
                if (demandInterstitialManager != null) {
                    demandInterstitialManager.y(true);
                }
            }
        } else {
            y interstitialManager = ironSource.d;
            if (interstitialManager != null) {
                interstitialManager.s(true);
            }
        }
        // In the same way, J selects E over c for the call with this and true, and a null manager
        // is skipped.
        if (ironSource.J) {
            t programmaticRewardedManager = ironSource.E;
            if (programmaticRewardedManager != null) {
                programmaticRewardedManager.e(this, true);
            }
        } else {
            j1 rewardedVideoManager = ironSource.c;
            if (rewardedVideoManager != null) {
                rewardedVideoManager.w(this, true);
            }
        }
    }

    /**
     * Fetches the ad configuration asynchronously and writes it into MyApplication's static
     * setters. Nothing is written if the request fails or the response is rejected, and the values
     * already there are kept. The publisher id picks which networks are updated.
     */
    public void getAdsData() {

        // The base URL can be overridden through the freevpn.adserver.url system property.
        // Retrofit requires a base URL that ends in "/", and the built-in fallback already does.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("freevpn.adserver.url", "https://adserver.example/api/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        AdsApi api = retrofit.create(AdsApi.class);
        // The argument 5 is passed to getAdsList unchanged.
        Call<AdsResponse> adsResponse = api.getAdsList(5);

        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the MyApplication
        // setters and LoadInterstitial run there.
        adsResponse.enqueue(new Callback<AdsResponse>() {
            @Override
            public void onResponse(Call<AdsResponse> call, Response<AdsResponse> response) {

                // A response is accepted only if it has HTTP 200, a non-null body, isStatus() true
                // and non-null data. Any other 2xx code, such as 204, is treated like a failure.
                if (response.code() == 200 && response.body() != null && response.body().isStatus() && response.body().getData() != null) {

                    // The publisher id is stored first and then read back through get_AdsInt() to
                    // choose a branch. It is stored even when getPublishers() is null, in which
                    // case no ids change but the interstitial load below still runs.
                    MyApplication.set_AdsInt(response.body().getData().getPublisher_id());
                    if (response.body().getData().getPublishers() != null) {
                        // Publisher 1 writes only the five AdMob slots: banner, interstitial,
                        // native, small native and open. The other networks keep their stored
                        // values, and nothing is changed if the AdMob object itself is null.
                        if (MyApplication.get_AdsInt() == 1) {
                            if (response.body().getData().getPublishers().getAdmob() != null) {
                                // Every slot below follows the same rule: if the slot object is
                                // present, its id and show time are copied; if it is absent, the
                                // id is set to "" and the show time to 0, so stale values from
                                // earlier runs are cleared.
                                if (response.body().getData().getPublishers().getAdmob().getAdmob_banner() != null) {
                                    MyApplication.set_Admob_banner_Id(response.body().getData().getPublishers().getAdmob().getAdmob_banner().getAdmob_banner_id());
                                    MyApplication.set_Admob_bannershowtime(response.body().getData().getPublishers().getAdmob().getAdmob_banner().getAdmob_banner_show_time());
                                } else {
                                    MyApplication.set_Admob_banner_Id("");
                                    MyApplication.set_Admob_bannershowtime(0);
                                }
                                if (response.body().getData().getPublishers().getAdmob().getAdmob_interstitial() != null) {
                                    MyApplication.set_Admob_interstitial_Id(response.body().getData().getPublishers().getAdmob().getAdmob_interstitial().getAdmob_interstitial_id());
                                    MyApplication.set_Admob_interstitialshowtime(response.body().getData().getPublishers().getAdmob().getAdmob_interstitial().getAdmob_interstitial_show_time());
                                } else {
                                    MyApplication.set_Admob_interstitial_Id("");
                                    MyApplication.set_Admob_interstitialshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getAdmob().getAdmob_native() != null) {
                                    MyApplication.set_Admob_native_Id(response.body().getData().getPublishers().getAdmob().getAdmob_native().getAdmob_Native_id());
                                    MyApplication.set_Admob_nativeshowtime(response.body().getData().getPublishers().getAdmob().getAdmob_native().getAdmob_Native_show_time());
                                } else {
                                    MyApplication.set_Admob_native_Id("");
                                    MyApplication.set_Admob_nativeshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getAdmob().getAdmob_smallnative() != null) {
                                    MyApplication.set_Admob_smallnative_Id(response.body().getData().getPublishers().getAdmob().getAdmob_smallnative().getAdmob_smallNative_id());
                                    MyApplication.set_Admob_smallnativeshowtime(response.body().getData().getPublishers().getAdmob().getAdmob_smallnative().getAdmob_smallNative_show_time());
                                } else {
                                    MyApplication.set_Admob_smallnative_Id("");
                                    MyApplication.set_Admob_smallnativeshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getAdmob().getAdmob_open() != null) {
                                    MyApplication.set_Admob_open_Id(response.body().getData().getPublishers().getAdmob().getAdmob_open().getAdmob_OpenAd_id());
                                    MyApplication.set_Admob_openshowtime(response.body().getData().getPublishers().getAdmob().getAdmob_open().getAdmob_OpenAd_show_time());
                                } else {
                                    MyApplication.set_Admob_open_Id("");
                                    MyApplication.set_Admob_openshowtime(0);
                                }

                            }
                        } else if (MyApplication.get_AdsInt() == 2) {
                            // Publisher 2 writes only the four MoPub slots, including the
                            // leaderboard. A null MoPub object leaves every stored value
                            // untouched.
                            if (response.body().getData().getPublishers().getMopub() != null) {
                                if (response.body().getData().getPublishers().getMopub().getMopub_banner() != null) {
                                    MyApplication.set_mopub_banner_Id(response.body().getData().getPublishers().getMopub().getMopub_banner().getMopub_banner_id());
                                    MyApplication.set_mopub_bannershowtime(response.body().getData().getPublishers().getMopub().getMopub_banner().getMopub_banner_show_time());
                                } else {
                                    MyApplication.set_mopub_banner_Id("");
                                    MyApplication.set_mopub_bannershowtime(0);
                                }
                                if (response.body().getData().getPublishers().getMopub().getMopub_interstitial() != null) {
                                    MyApplication.set_mopub_interstitial_Id(response.body().getData().getPublishers().getMopub().getMopub_interstitial().getMopub_interstitial_id());
                                    MyApplication.set_mopub_interstitialshowtime(response.body().getData().getPublishers().getMopub().getMopub_interstitial().getMopub_interstitial_show_time());
                                } else {
                                    MyApplication.set_mopub_interstitial_Id("");
                                    MyApplication.set_mopub_interstitialshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getMopub().getMopub_native() != null) {
                                    MyApplication.set_mopub_native_Id(response.body().getData().getPublishers().getMopub().getMopub_native().getMopub_native_id());
                                    MyApplication.set_mopub_nativeshowtime(response.body().getData().getPublishers().getMopub().getMopub_native().getMopub_native_show_time());
                                } else {
                                    MyApplication.set_mopub_native_Id("");
                                    MyApplication.set_mopub_nativeshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getMopub().getMopub_leaderboard() != null) {
                                    MyApplication.set_mopub_leaderboard_Id(response.body().getData().getPublishers().getMopub().getMopub_leaderboard().getMopub_Leaderboard_id());
                                    MyApplication.set_mopub_leaderboardshowtime(response.body().getData().getPublishers().getMopub().getMopub_leaderboard().getMopub_Leaderboard_show_time());
                                } else {
                                    MyApplication.set_mopub_leaderboard_Id("");
                                    MyApplication.set_mopub_leaderboardshowtime(0);
                                }
                            }
                        } else if (MyApplication.get_AdsInt() == 3) {
                            // Publisher 3 writes only the four Facebook slots. A null Facebook
                            // object leaves every stored value untouched.
                            if (response.body().getData().getPublishers().getFacebook() != null) {
                                if (response.body().getData().getPublishers().getFacebook().getFacebook_banner() != null) {
                                    MyApplication.set_facebook_banner_Id(response.body().getData().getPublishers().getFacebook().getFacebook_banner().getFacebook_banner_id());
                                    MyApplication.set_facebook_bannershowtime(response.body().getData().getPublishers().getFacebook().getFacebook_banner().getFacebook_banner_show_time());
                                } else {
                                    MyApplication.set_facebook_banner_Id("");
                                    MyApplication.set_facebook_bannershowtime(0);
                                }
                                if (response.body().getData().getPublishers().getFacebook().getFacebook_interstitial() != null) {
                                    MyApplication.set_facebook_interstitial_Id(response.body().getData().getPublishers().getFacebook().getFacebook_interstitial().getFacebook_interstitial_id());
                                    MyApplication.set_facebook_interstitialshowtime(response.body().getData().getPublishers().getFacebook().getFacebook_interstitial().getFacebook_interstitial_show_time());
                                } else {
                                    MyApplication.set_facebook_interstitial_Id("");
                                    MyApplication.set_facebook_interstitialshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getFacebook().getFacebook_native() != null) {
                                    MyApplication.set_facebook_native_Id(response.body().getData().getPublishers().getFacebook().getFacebook_native().getFacebook_native_id());
                                    MyApplication.set_facebook_nativeshowtime(response.body().getData().getPublishers().getFacebook().getFacebook_native().getFacebook_native_show_time());
                                } else {
                                    MyApplication.set_facebook_native_Id("");
                                    MyApplication.set_facebook_nativeshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getFacebook().getFacebook_smallnative() != null) {
                                    MyApplication.set_facebook_smallnative_Id(response.body().getData().getPublishers().getFacebook().getFacebook_smallnative().getFacebook_smallNative_id());
                                    MyApplication.set_facebook_smallnativeshowtime(response.body().getData().getPublishers().getFacebook().getFacebook_smallnative().getFacebook_smallNative_show_time());
                                } else {
                                    MyApplication.set_facebook_smallnative_Id("");
                                    MyApplication.set_facebook_smallnativeshowtime(0);
                                }
                            }
                        } else if (MyApplication.get_AdsInt() == 4) {
                            // Publisher 4 is the only case that writes every network: AdMob,
                            // MoPub, Facebook, the ironsrc setters and AdColony. Unlike the
                            // single-network cases, a missing network object here clears all of
                            // that network's slots to "" and 0. For example, a response with only
                            // an AdMob section fills AdMob and blanks all the others.
                            if (response.body().getData().getPublishers().getAdmob() != null) {
                                if (response.body().getData().getPublishers().getAdmob().getAdmob_banner() != null) {
                                    MyApplication.set_Admob_banner_Id(response.body().getData().getPublishers().getAdmob().getAdmob_banner().getAdmob_banner_id());
                                    MyApplication.set_Admob_bannershowtime(response.body().getData().getPublishers().getAdmob().getAdmob_banner().getAdmob_banner_show_time());
                                } else {
                                    MyApplication.set_Admob_banner_Id("");
                                    MyApplication.set_Admob_bannershowtime(0);
                                }
                                if (response.body().getData().getPublishers().getAdmob().getAdmob_interstitial() != null) {
                                    MyApplication.set_Admob_interstitial_Id(response.body().getData().getPublishers().getAdmob().getAdmob_interstitial().getAdmob_interstitial_id());
                                    MyApplication.set_Admob_interstitialshowtime(response.body().getData().getPublishers().getAdmob().getAdmob_interstitial().getAdmob_interstitial_show_time());
                                } else {
                                    MyApplication.set_Admob_interstitial_Id("");
                                    MyApplication.set_Admob_interstitialshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getAdmob().getAdmob_native() != null) {
                                    MyApplication.set_Admob_native_Id(response.body().getData().getPublishers().getAdmob().getAdmob_native().getAdmob_Native_id());
                                    MyApplication.set_Admob_nativeshowtime(response.body().getData().getPublishers().getAdmob().getAdmob_native().getAdmob_Native_show_time());
                                } else {
                                    MyApplication.set_Admob_native_Id("");
                                    MyApplication.set_Admob_nativeshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getAdmob().getAdmob_smallnative() != null) {
                                    MyApplication.set_Admob_smallnative_Id(response.body().getData().getPublishers().getAdmob().getAdmob_smallnative().getAdmob_smallNative_id());
                                    MyApplication.set_Admob_smallnativeshowtime(response.body().getData().getPublishers().getAdmob().getAdmob_smallnative().getAdmob_smallNative_show_time());
                                } else {
                                    MyApplication.set_Admob_smallnative_Id("");
                                    MyApplication.set_Admob_smallnativeshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getAdmob().getAdmob_open() != null) {
                                    MyApplication.set_Admob_open_Id(response.body().getData().getPublishers().getAdmob().getAdmob_open().getAdmob_OpenAd_id());
                                    MyApplication.set_Admob_openshowtime(response.body().getData().getPublishers().getAdmob().getAdmob_open().getAdmob_OpenAd_show_time());
                                } else {
                                    MyApplication.set_Admob_open_Id("");
                                    MyApplication.set_Admob_openshowtime(0);
                                }
                            } else {
                                // Every AdMob slot is cleared because the publishers object
                                // carries no AdMob section in this case.
                                MyApplication.set_Admob_banner_Id("");
                                MyApplication.set_Admob_bannershowtime(0);

                                MyApplication.set_Admob_interstitial_Id("");
                                MyApplication.set_Admob_interstitialshowtime(0);

                                MyApplication.set_Admob_native_Id("");
                                MyApplication.set_Admob_nativeshowtime(0);

                                MyApplication.set_Admob_smallnative_Id("");
                                MyApplication.set_Admob_smallnativeshowtime(0);

                                MyApplication.set_Admob_open_Id("");
                                MyApplication.set_Admob_openshowtime(0);
                            }
                            // The MoPub section follows the same present, missing and absent rules
                            // as the AdMob section above.
                            if (response.body().getData().getPublishers().getMopub() != null) {
                                if (response.body().getData().getPublishers().getMopub().getMopub_banner() != null) {
                                    MyApplication.set_mopub_banner_Id(response.body().getData().getPublishers().getMopub().getMopub_banner().getMopub_banner_id());
                                    MyApplication.set_mopub_bannershowtime(response.body().getData().getPublishers().getMopub().getMopub_banner().getMopub_banner_show_time());
                                } else {
                                    MyApplication.set_mopub_banner_Id("");
                                    MyApplication.set_mopub_bannershowtime(0);
                                }
                                if (response.body().getData().getPublishers().getMopub().getMopub_interstitial() != null) {
                                    MyApplication.set_mopub_interstitial_Id(response.body().getData().getPublishers().getMopub().getMopub_interstitial().getMopub_interstitial_id());
                                    MyApplication.set_mopub_interstitialshowtime(response.body().getData().getPublishers().getMopub().getMopub_interstitial().getMopub_interstitial_show_time());
                                } else {
                                    MyApplication.set_mopub_interstitial_Id("");
                                    MyApplication.set_mopub_interstitialshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getMopub().getMopub_native() != null) {
                                    MyApplication.set_mopub_native_Id(response.body().getData().getPublishers().getMopub().getMopub_native().getMopub_native_id());
                                    MyApplication.set_mopub_nativeshowtime(response.body().getData().getPublishers().getMopub().getMopub_native().getMopub_native_show_time());
                                } else {
                                    MyApplication.set_mopub_native_Id("");
                                    MyApplication.set_mopub_nativeshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getMopub().getMopub_leaderboard() != null) {
                                    MyApplication.set_mopub_leaderboard_Id(response.body().getData().getPublishers().getMopub().getMopub_leaderboard().getMopub_Leaderboard_id());
                                    MyApplication.set_mopub_leaderboardshowtime(response.body().getData().getPublishers().getMopub().getMopub_leaderboard().getMopub_Leaderboard_show_time());
                                } else {
                                    MyApplication.set_mopub_leaderboard_Id("");
                                    MyApplication.set_mopub_leaderboardshowtime(0);
                                }
                            } else {
                                MyApplication.set_mopub_banner_Id("");
                                MyApplication.set_mopub_bannershowtime(0);

                                MyApplication.set_mopub_interstitial_Id("");
                                MyApplication.set_mopub_interstitialshowtime(0);

                                MyApplication.set_mopub_native_Id("");
                                MyApplication.set_mopub_nativeshowtime(0);


                                MyApplication.set_mopub_leaderboard_Id("");
                                MyApplication.set_mopub_leaderboardshowtime(0);
                            }
                            //for facebook ads
                            if (response.body().getData().getPublishers().getFacebook() != null) {
                                // A present Facebook object has each of its four slots copied or
                                // blanked individually; a missing one clears all four in the else
                                // branch.
                                if (response.body().getData().getPublishers().getFacebook().getFacebook_banner() != null) {
                                    MyApplication.set_facebook_banner_Id(response.body().getData().getPublishers().getFacebook().getFacebook_banner().getFacebook_banner_id());
                                    MyApplication.set_facebook_bannershowtime(response.body().getData().getPublishers().getFacebook().getFacebook_banner().getFacebook_banner_show_time());
                                } else {
                                    MyApplication.set_facebook_banner_Id("");
                                    MyApplication.set_facebook_bannershowtime(0);
                                }
                                if (response.body().getData().getPublishers().getFacebook().getFacebook_interstitial() != null) {
                                    MyApplication.set_facebook_interstitial_Id(response.body().getData().getPublishers().getFacebook().getFacebook_interstitial().getFacebook_interstitial_id());
                                    MyApplication.set_facebook_interstitialshowtime(response.body().getData().getPublishers().getFacebook().getFacebook_interstitial().getFacebook_interstitial_show_time());
                                } else {
                                    MyApplication.set_facebook_interstitial_Id("");
                                    MyApplication.set_facebook_interstitialshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getFacebook().getFacebook_native() != null) {
                                    MyApplication.set_facebook_native_Id(response.body().getData().getPublishers().getFacebook().getFacebook_native().getFacebook_native_id());
                                    MyApplication.set_facebook_nativeshowtime(response.body().getData().getPublishers().getFacebook().getFacebook_native().getFacebook_native_show_time());
                                } else {
                                    MyApplication.set_facebook_native_Id("");
                                    MyApplication.set_facebook_nativeshowtime(0);
                                }
                                if (response.body().getData().getPublishers().getFacebook().getFacebook_smallnative() != null) {
                                    MyApplication.set_facebook_smallnative_Id(response.body().getData().getPublishers().getFacebook().getFacebook_smallnative().getFacebook_smallNative_id());
                                    MyApplication.set_facebook_smallnativeshowtime(response.body().getData().getPublishers().getFacebook().getFacebook_smallnative().getFacebook_smallNative_show_time());
                                } else {
                                    MyApplication.set_facebook_smallnative_Id("");
                                    MyApplication.set_facebook_smallnativeshowtime(0);
                                }
                            } else {
                                MyApplication.set_facebook_banner_Id("");
                                MyApplication.set_facebook_bannershowtime(0);

                                MyApplication.set_facebook_interstitial_Id("");
                                MyApplication.set_facebook_interstitialshowtime(0);

                                MyApplication.set_facebook_native_Id("");
                                MyApplication.set_facebook_nativeshowtime(0);


                                MyApplication.set_facebook_smallnative_Id("");
                                MyApplication.set_facebook_smallnativeshowtime(0);
                            }
                            //ironsource ads

                            if (response.body().getData().getPublishers().getIronsource() != null) {
                                // Only the banner and interstitial slots exist for the ironsrc
                                // setters, in this case and in case 6.
                                if (response.body().getData().getPublishers().getIronsource().getIronsource_banner() != null) {
                                    MyApplication.set_ironsrc_banner_Id(response.body().getData().getPublishers().getIronsource().getIronsource_banner().getIronsource_banner_id());
                                    MyApplication.set_ironsrc_bannershowtime(response.body().getData().getPublishers().getIronsource().getIronsource_banner().getIronsource_banner_show_time());
                                } else {
                                    MyApplication.set_ironsrc_banner_Id("");
                                    MyApplication.set_ironsrc_bannershowtime(0);
                                }
                                if (response.body().getData().getPublishers().getIronsource().getIronsource_interstitial() != null) {
                                    MyApplication.set_ironsrc_interstitial_Id(response.body().getData().getPublishers().getIronsource().getIronsource_interstitial().getIronsource_interstitial_id());
                                    MyApplication.set_ironsrc_interstitialshowtime(response.body().getData().getPublishers().getIronsource().getIronsource_interstitial().getIronsource_interstitial_show_time());
                                } else {
                                    MyApplication.set_ironsrc_interstitial_Id("");
                                    MyApplication.set_ironsrc_interstitialshowtime(0);
                                }
                            } else {
                                MyApplication.set_ironsrc_banner_Id("");
                                MyApplication.set_ironsrc_bannershowtime(0);

                                MyApplication.set_ironsrc_interstitial_Id("");
                                MyApplication.set_ironsrc_interstitialshowtime(0);
                            }
                            // adcolony Ads

                            if (response.body().getData().getPublishers().getAdColony() == null)
                            {
                                // The null check is inverted compared with the sections above, but
                                // the outcome is the same: a missing AdColony object blanks both
                                // slots.
                                MyApplication.set_adcolony_banner_Id("");
                                MyApplication.set_adcolony_bannershowtime(0);

                                MyApplication.set_adcolony_interstitial_Id("");
                                MyApplication.set_adcolony_interstitialshowtime(0);
                            }
                            else
                            {
                                if (response.body().getData().getPublishers().getAdColony().getAdColony_banner() != null) {
                                    MyApplication.set_adcolony_banner_Id(response.body().getData().getPublishers().getAdColony().getAdColony_banner().getAdColony_banner_id());
                                    MyApplication.set_adcolony_bannershowtime(response.body().getData().getPublishers().getAdColony().getAdColony_banner().getAdColony_banner_show_time());
                                } else {
                                    MyApplication.set_adcolony_banner_Id("");
                                    MyApplication.set_adcolony_bannershowtime(0);
                                }
                                if (response.body().getData().getPublishers().getAdColony().getAdColony_interstitial() != null) {
                                    MyApplication.set_adcolony_interstitial_Id(response.body().getData().getPublishers().getAdColony().getAdColony_interstitial().getAdColony_interstitial_id());
                                    MyApplication.set_adcolony_interstitialshowtime(response.body().getData().getPublishers().getAdColony().getAdColony_interstitial().getAdColony_interstitial_show_time());
                                } else {
                                    MyApplication.set_adcolony_interstitial_Id("");
                                    MyApplication.set_adcolony_interstitialshowtime(0);
                                }
                            }
                        } else if (MyApplication.get_AdsInt() == 5)
                        {
                            // publisher 5 keeps the stored ids unchanged
                        }
                        else if (MyApplication.get_AdsInt() == 6) {
                            // Publisher 6 writes only the ironsrc banner and interstitial slots. A
                            // null section leaves them unchanged.
                            if (response.body().getData().getPublishers().getIronsource() != null) {
                                if (response.body().getData().getPublishers().getIronsource().getIronsource_banner() != null) {
                                    MyApplication.set_ironsrc_banner_Id(response.body().getData().getPublishers().getIronsource().getIronsource_banner().getIronsource_banner_id());
                                    MyApplication.set_ironsrc_bannershowtime(response.body().getData().getPublishers().getIronsource().getIronsource_banner().getIronsource_banner_show_time());
                                } else {
                                    MyApplication.set_ironsrc_banner_Id("");
                                    MyApplication.set_ironsrc_bannershowtime(0);
                                }
                                if (response.body().getData().getPublishers().getIronsource().getIronsource_interstitial() != null) {
                                    MyApplication.set_ironsrc_interstitial_Id(response.body().getData().getPublishers().getIronsource().getIronsource_interstitial().getIronsource_interstitial_id());
                                    MyApplication.set_ironsrc_interstitialshowtime(response.body().getData().getPublishers().getIronsource().getIronsource_interstitial().getIronsource_interstitial_show_time());
                                } else {
                                    MyApplication.set_ironsrc_interstitial_Id("");
                                    MyApplication.set_ironsrc_interstitialshowtime(0);
                                }
                            }
                        }
                        else if (MyApplication.get_AdsInt() == 7) {
                            // Publisher 7 writes only the AdColony banner and interstitial slots.
                            // A null section leaves them unchanged. Publisher ids outside 1 to 7
                            // update no slots at all.
                            if (response.body().getData().getPublishers().getAdColony() != null) {
                                if (response.body().getData().getPublishers().getAdColony().getAdColony_banner() != null) {
                                    MyApplication.set_adcolony_banner_Id(response.body().getData().getPublishers().getAdColony().getAdColony_banner().getAdColony_banner_id());
                                    MyApplication.set_adcolony_bannershowtime(response.body().getData().getPublishers().getAdColony().getAdColony_banner().getAdColony_banner_show_time());
                                } else {
                                    MyApplication.set_adcolony_banner_Id("");
                                    MyApplication.set_adcolony_bannershowtime(0);
                                }
                                if (response.body().getData().getPublishers().getAdColony().getAdColony_interstitial() != null) {
                                    MyApplication.set_adcolony_interstitial_Id(response.body().getData().getPublishers().getAdColony().getAdColony_interstitial().getAdColony_interstitial_id());
                                    MyApplication.set_adcolony_interstitialshowtime(response.body().getData().getPublishers().getAdColony().getAdColony_interstitial().getAdColony_interstitial_show_time());
                                } else {
                                    MyApplication.set_adcolony_interstitial_Id("");
                                    MyApplication.set_adcolony_interstitialshowtime(0);
                                }
                            }
                        }
                    }
                    // The "Splashint" tag must match the one used by ShowInterstitial in
                    // openStartActivity. This load is requested only for an accepted response, and
                    // it can arrive after the 5000 ms splash delay has already run.
                    InterstitialAds.LoadInterstitial(SplashActivity.this, "Splashint");
                }

            }

            // A network or parsing failure leaves all stored ids unchanged and skips the
            // "Splashint" load, so openStartActivity then has no freshly loaded interstitial to
            // show.
            @Override
            public void onFailure(Call<AdsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * The sequence runs once per creation: SDK setup, the ad-config request, flagging the app-open
     * manager, and scheduling the hand-off. getAdsData runs after both ad initialisers, and its
     * response may arrive before or after the delayed task fires.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MobileAds.initialize(this);
        // isInitialized only reports the Audience Network state; its result is not used here.
        AudienceNetworkAds.isInitialized(this);

        FirebaseApp.initializeApp(this);

        // OneSignal needs the context from initWithContext before setAppId is applied.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(this.getResources().getString(R.string.ONESIGNAL_APP_ID));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseCrashlytics.getInstance();

        MobupInitialize();


        IronsorceInitialization();

        getAdsData();


        // The flag is set to true for the duration of the splash and reset to false in
        // openStartActivity, so the app-open manager sees true only while this screen is the one
        // starting up.
        MyApplication.appOpenManager.setAdShow(true);


        adColonyAppOptions.setKeepScreenOn(true);


        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onCreate. After 5000 ms it runs a SplashDelayTask built with this activity.
        new Handler().postDelayed(new SplashDelayTask(this), 5000);
    }

    /**
     * Configures MoPub location handling and initialises the SDK with the ad unit id from
     * R.string.mobup_unitid. It then wires the two paths that load the consent dialog: SDK init
     * completion and consent status changes.
     */
    private void MobupInitialize() {
        // With TRUNCATED awareness, location coordinates are cut to the precision set on the next
        // line.
        MoPub.setLocationAwareness(MoPub.LocationAwareness.TRUNCATED);
        MoPub.setLocationPrecision(4);

        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(this.getResources().getString(R.string.mobup_unitid))
                .build();

        // initSdkListener sends the init-finished callback to loadConsentDialog, so the dialog is
        // checked only once the SDK is ready.
        MoPub.initializeSdk(this, sdkConfiguration, initSdkListener());

        mPersonalInfoManager = MoPub.getPersonalInformationManager();
        // Without a manager, no consent listener is subscribed and both consent loaders return
        // early.
        if (mPersonalInfoManager != null) {
            mPersonalInfoManager.subscribeConsentStatusChangeListener(initConsentChangeListener());
        }

    }

    /**
     * Runs on every consent status change. Its three parameters are not consulted; the only
     * decision is whether the manager says the dialog should be shown, which makes it behave the
     * same as loadConsentDialog.
     */
    private void loadConsentDialogOnChange(final ConsentStatus oldConsentStatus, final ConsentStatus newConsentStatus, final boolean canCollectPersonalInfo) {
        if (this.mPersonalInfoManager == null) {
            return;
        }
        if (this.mPersonalInfoManager.shouldShowConsentDialog()){
            this.mPersonalInfoManager.loadConsentDialog(initDialogLoadListener());
        }
    }

    /**
     * Runs when MoPub init completes. The dialog is only loaded here, and initDialogLoadListener
     * shows it once loading succeeds.
     */
    private void loadConsentDialog() {
        if (mPersonalInfoManager == null) {
            return;
        }
        if (mPersonalInfoManager.shouldShowConsentDialog()) {
            mPersonalInfoManager.loadConsentDialog(initDialogLoadListener());
        }
    }

    /**
     * Leaves the splash: StartActivity is started first, then the "Splashint" interstitial is
     * shown over it, the app-open flag is cleared, and finish() removes the splash from the back
     * stack so Back cannot return to it.
     */
    private void openStartActivity() {
        startActivity(new Intent(this, StartActivity.class));
        // The tag must match the one passed to LoadInterstitial in getAdsData. Whether an ad
        // actually appears depends on that load having completed by now.
        InterstitialAds.ShowInterstitial(this, "Splashint");
        MyApplication.appOpenManager.setAdShow(false);
        // finish() triggers onPause, onStop and onDestroy, which leave isActivityLeft true.
        finish();
    }

    /**
     * The method reference matches the listener's three-argument callback of old status, new
     * status and can-collect flag.
     */
    private ConsentStatusChangeListener initConsentChangeListener() {
        return this::loadConsentDialogOnChange;
    }

    /**
     * Showing happens only after a successful load. A load failure is ignored, so the user simply
     * sees no dialog and nothing is retried.
     */
    private ConsentDialogListener initDialogLoadListener() {
        return new ConsentDialogListener() {
            @Override
            public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
            }

            @Override
            public void onConsentDialogLoaded() {
                if (mPersonalInfoManager != null) {
                    mPersonalInfoManager.showConsentDialog();
                }
            }
        };
    }

    private SdkInitializationListener initSdkListener() {
        // The no-argument init-finished callback is mapped straight to loadConsentDialog.
        return this::loadConsentDialog;
    }


    /**
     * Does not call super, so the Back key neither finishes the splash nor cancels the delayed
     * hand-off.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the splash screen
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isActivityLeft = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityLeft = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityLeft = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityLeft = true;
    }

}
