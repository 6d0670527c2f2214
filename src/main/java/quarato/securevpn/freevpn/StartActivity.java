/*
 * Main screen that hosts a three-page ViewPager (home, VPN list, premium) behind a bottom tab bar
 * and a navigation drawer. onCreate preloads an interstitial, then checks connectivity: offline
 * shows a blocking dialog whose tap re-runs the check, and online attaches the pager adapter and a
 * page listener that swaps the tab icons and hides the drawer button away from the home page. It
 * also asks a remote endpoint whether to show a promo button. The activity relays between pages:
 * openvpnlist jumps to the list, and newServer returns home and forwards the chosen config to the
 * registered ServerStartListener and CountryListener. Back closes the drawer first, then shows an
 * exit interstitial when online or opens the exit screen when offline.
 */
package quarato.securevpn.freevpn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.vpn.core.InternetConnectionChecker;
import app.vpn.core.HomeFragment;
import app.vpn.PremiumFragment;
import app.vpn.SmartRateDialog;
import app.vpn.VpnListFragment;
import app.vpn.ApiClient;
import app.vpn.VpnApi;
import app.callback.OpenVpnListener;
import app.callback.ServerStartListener;
import app.callback.ServerListener;
import app.callback.CountryListener;
import app.model.AdData;
import app.model.ServerConfig;
import ads.nativead.InterstitialAds;

public class StartActivity extends AppCompatActivity implements ServerListener, OpenVpnListener {
    private ImageView vpns, homes;
    private Dialog dialog;
    public ImageView drawermanu;
    public ViewPager pager;
    public  LinearLayout playgames;
    /**
     * Created in onCreate just before CheckInternetConnet reads it, so that call must stay after
     * the assignment.
     */
    public InternetConnectionChecker CheckInternetConnection;
    private DrawerLayout drawerLayout;
    /**
     * Either blocks the screen with a retry dialog or wires up the pager; the two outcomes are
     * exclusive, so the pager has no adapter while the device is offline.
     */
    private void CheckInternetConnet() {
        if (!CheckInternetConnection.netCheck(StartActivity.this)) {
            final Dialog NoInternetDialog = new Dialog(StartActivity.this, com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen);
            NoInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            NoInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            NoInternetDialog.setContentView(R.layout.dialog_nointernet);
            // Back presses and outside touches cannot close the dialog, so tapping dialog_ll is
            // the only way out.
            NoInternetDialog.setCancelable(false);
            NoInternetDialog.setCanceledOnTouchOutside(false);
            LinearLayout dialog_ll = NoInternetDialog.findViewById(R.id.dialog_ll);
            dialog_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry dismisses the current dialog before re-checking, so a failed check
                    // stacks at most one new dialog rather than two.
                    NoInternetDialog.dismiss();
                    CheckInternetConnet();
                }
            });
            NoInternetDialog.show();
        } else {
            pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
            pager.setCurrentItem(0);
            // With only three pages, a limit of 5 keeps every page alive, so switching tabs never
            // recreates a fragment.
            pager.setOffscreenPageLimit(5);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 is home: it gets the pressed home icon and the drawer button, while
                    // pages 1 and 2 both show the pressed VPN icon and hide the drawer button.
                    if (position == 0) {
                        // Skips the Glide loads once the activity is finishing, since Glide.with
                        // needs a live activity.
                        if (StartActivity.this.isFinishing()) {
                            return;
                        }
                        drawermanu.setVisibility(View.VISIBLE);
                        Glide.with(StartActivity.this).load(getDrawable(R.drawable.home_press_01_01_01)).into(homes);
                        Glide.with(StartActivity.this).load(getDrawable(R.drawable.vpn_unpress_01)).into(vpns);
                    } else {
                        if (StartActivity.this.isFinishing()) {
                            return;
                        }
                        drawermanu.setVisibility(View.GONE);
                        Glide.with(StartActivity.this).load(getDrawable(R.drawable.home_unpress_01_01_01_01)).into(homes);
                        Glide.with(StartActivity.this).load(getDrawable(R.drawable.vpn_press_01_01)).into(vpns);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Maps page positions 0, 1 and 2 to the home, VPN list and premium fragments; getCount limits
     * positions to that range, so the null branch is not reached through the pager.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return HomeFragment.newInstance("home");
                case 1:
                    return VpnListFragment.newInstance("vpn", "sss");
                case 2:
                    return PremiumFragment.newInstance("premium");
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
    public static boolean check = false;

    /**
     * Builds a full-width, centred, non-cancelable dialog with an animated loading image, and
     * stores it in the dialog field so the exit-ad loader receives the same instance.
     */
    private void showLoadingDialog() {
        dialog = new Dialog(this, android.R.style.Theme_Material_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.load_progress);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(false);
        dialog.show();
        ImageView imageView = dialog.findViewById(R.id.gif);
        Glide.with(StartActivity.this).load(R.drawable.saveloading).into(imageView);
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press; only a closed drawer leads to the exit flow.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            // When online, the loading dialog covers the screen while the exit interstitial loads,
            // and that dialog is passed to LoadExitInterstitial. Offline goes straight to
            // Exit_Activity because no ad can load.
            if (isNetworkAvailable()) {
                showLoadingDialog();
                InterstitialAds.LoadExitInterstitial(this, "ExitInter", dialog);
            } else {
                startActivity(new Intent(this, Exit_Activity.class));
            }
        }
    }

    /**
     * Asks the API whether to show the promo button. The call is asynchronous, and Retrofit
     * delivers the callback on the main thread after onCreate has returned, so playgames, which is
     * assigned later in onCreate, is already set when onResponse runs.
     */
    private void PlayGames() {
        final Call<AdData> call = ApiClient.getClient().create(VpnApi.class).getBtnAd();
        call.enqueue(new Callback<AdData>() {
            @Override
            public void onResponse(Call<AdData> call, Response<AdData> response) {
                // A null body or null data throws here and is caught below, which leaves the
                // button's visibility as the layout set it. A false status does the same.
                try {
                    if (response.body().isStatus()) {
                        if (response.body().getData().isFlage() == true) {
                            playgames.setVisibility(View.VISIBLE);
                            try {
                                // The image URL comes from the response, while the click target
                                // below is a fixed address.
                                if (!isFinishing()) {
                                    Glide.with(StartActivity.this)
                                            .load(response.body().getData().getUrl())
                                            .into((ImageView) findViewById(R.id.btnopenad));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            playgames.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Tries a custom tab pinned to one browser package first;
                                        // if launching throws, the catch opens an unpinned custom
                                        // tab in whatever browser handles it.
                                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                                        customTabsIntent.intent.setPackage("com.android.chrome");
                                        customTabsIntent.launchUrl(StartActivity.this, Uri.parse("https://751.win.qureka.com/"));
                                    } catch (Exception e) {
                                        // Chrome is not available: open the custom tab in any browser
                                        new CustomTabsIntent.Builder().build()
                                                .launchUrl(StartActivity.this, Uri.parse("https://751.win.qureka.com/"));
                                    }
                                }
                            });
                        } else {
                            playgames.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            // A network failure changes nothing, so the button keeps its layout visibility.
            @Override
            public void onFailure(Call<AdData> call, Throwable t) {
            }
        });
    }

    public PersonalInfoManager mPersonalInfoManager;
    private void handleConsentStatusChange(ConsentStatus oldConsentStatus, ConsentStatus newConsentStatus, boolean canCollectPersonalInformation) {
        if (mPersonalInfoManager != null && mPersonalInfoManager.shouldShowConsentDialog()) {
            mPersonalInfoManager.loadConsentDialog(initDialogLoadListener());
        }
    }

    private void loadConsentDialogIfNeeded() {
        if (mPersonalInfoManager != null && mPersonalInfoManager.shouldShowConsentDialog()) {
            mPersonalInfoManager.loadConsentDialog(initDialogLoadListener());
        }
    }

    private ConsentStatusChangeListener initConsentChangeListener() {
        return (oldConsentStatus, newConsentStatus, canCollectPersonalInformation) -> {
            if (mPersonalInfoManager != null && mPersonalInfoManager.shouldShowConsentDialog()) {
                mPersonalInfoManager.loadConsentDialog(initDialogLoadListener());
            }
        };
    }

    private ConsentDialogListener initDialogLoadListener() {
        return new ConsentDialogListener() {
            @Override
            public void onConsentDialogLoaded() {
                if (mPersonalInfoManager != null) {
                    mPersonalInfoManager.showConsentDialog();
                }
            }
            @Override
            public void onConsentDialogLoadFailed(MoPubErrorCode errorCode) { }
        };
    }

    private SdkInitializationListener initSdkListener() {
        return () -> {
            if (mPersonalInfoManager != null && mPersonalInfoManager.shouldShowConsentDialog()) {
                mPersonalInfoManager.loadConsentDialog(initDialogLoadListener());
            }
        };
    }
    @Override
    public void openvpnlist(String openvpn) {
        pager.setCurrentItem(1);
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline
     * here.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }


    public ServerStartListener serverStartListener;

    /**
     * Registered from outside; newServer calls it without a null check.
     */
    public void setServerStartListener(ServerStartListener listener) {
        this.serverStartListener = listener;
    }

    public CountryListener countryListener;

    @Override
    public void newServer(ServerConfig config) {
        // The pager switches to home before the listeners run, so a server chosen on the list page
        // is handled with the home page showing. The country listener always receives "s", not
        // anything taken from config.
        pager.setCurrentItem(0);
        // Both listeners must be registered before this runs, otherwise a
        // NullPointerException is thrown here or on the next line.
        serverStartListener.StartnewServer(config);
        countryListener.newCountry("s");
    }

    public void setCountryListener(CountryListener listener) {
        this.countryListener = listener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Drops the window background so that only the inflated layout draws.
        getWindow().setBackgroundDrawable(null);
        // Preloads an interstitial under the key "StartActivity" before any view lookup.
        InterstitialAds.LoadInterstitial(StartActivity.this, "StartActivity");
        pager = findViewById(R.id.viewPager);
        vpns = findViewById(R.id.vpns);
        homes = findViewById(R.id.homes);
        CheckInternetConnection = new InternetConnectionChecker();
        // The connectivity check must come after pager and CheckInternetConnection are assigned
        // above, because its online branch uses both immediately.
        CheckInternetConnet();
        PlayGames();
        // drawer
        drawermanu = findViewById(R.id.drawer);
        // BroadcastService reopens this screen with "premium" = 1 when the free time ends.
        if (getIntent().getIntExtra("premium", 0) == 1) {
            // ViewPager ignores setCurrentItem while it has no adapter, so this jump to the
            // premium page only takes effect when the online branch above has already set one.
            pager.setCurrentItem(2);
        }
        drawerLayout = findViewById(R.id.activity_maindrawer);
        drawermanu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer opens from the left, while onBackPressed checks the START edge; in
                // left-to-right layouts these are the same edge.
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        // The tab buttons jump to pages 1, 0 and 2. The icon swap then happens in onPageSelected,
        // not in these handlers.
        findViewById(R.id.vpn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(1);
            }
        });
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(0);
            }
        });
        findViewById(R.id.pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(2);
            }
        });

       playgames = findViewById(R.id.playgame);
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                // Opens the privacy page with ACTION_VIEW, so whichever app handles web links
                // shows it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy/home"));
                startActivity(browserIntent);
            }
        });
        findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(StartActivity.this, ContactUsActivity.class));
            }
        });
        findViewById(R.id.rateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the rating dialog is swallowed, leaving only the drawer
                // closed.
                try {
                    drawerLayout.closeDrawers();
                    new SmartRateDialog(StartActivity.this, false).show();
                } catch (Exception e) {
                }
            }
        });
        findViewById(R.id.shareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Shares the store listing address built from this app's package name, through a
                // system chooser.
                sendIntent.putExtra(Intent.EXTRA_TEXT, " https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                startActivity(shareIntent);
            }
        });
    }
}
