/*
 * Opens a private SharedPreferences store when the process starts and exposes static setter/getter
 * pairs that save ad unit ids, show-time integers and per-screen show flags under fixed string
 * keys. Every accessor goes through the static sharedPreferences and editor fields, which are
 * assigned only in onCreate, so any accessor called before onCreate has run meets a null field and
 * throws NullPointerException. Each setter writes one key and commits at once. Each getter reads
 * the same key and falls back to "" for strings and 0 for ints, except adsInt, which falls back to
 * 3. onCreate also builds the AppOpenManager and assigns MYSECRET inside a loop over the package's
 * signing certificates.
 */
package quarato.securevpn.freevpn;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import quarato.securevpn.freevpn.common.AppOpenManager;
import quarato.securevpn.freevpn.common.Myappliaction;

/**
 * Besides the Application lifecycle hook, every member is static, so callers reach the stored
 * values through the class name rather than through a Context.
 */
public class MyApplication extends Application {

    /**
     * Assigned once per process in onCreate, with this application instance passed in; it stays
     * null until then.
     */
    public static AppOpenManager appOpenManager;
    /**
     * Backing store for every getter; it points at the private file named "ps" that is opened in
     * onCreate.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * One editor, taken from a single edit() call, is shared by every setter; because each setter
     * commits immediately, no change is left pending on it between calls.
     */
    public static SharedPreferences.Editor editor;


   /**
    * Stays null until the signature loop in onCreate runs at least once; if the package lookup or
    * digest lookup throws, or there are no signatures, it keeps that null.
    */
   public  static String MYSECRET;

    /**
     * Setters follow one pattern: put the value under a key and call commit(), which writes
     * synchronously on the calling thread and returns a boolean that is ignored here. The key
     * string must match the one in the paired getter exactly, or reads will only ever see the
     * default.
     */
    public static void set_Admob_banner_Id(String Admob_banner_Id) {

        editor.putString("Admob_banner_Id", Admob_banner_Id).commit();

    }

    /**
     * Returns "" when the key was never written, so callers must treat an empty string as "no id
     * configured" rather than expect null.
     */
    public static String get_Admob_banner_Id() {

        return sharedPreferences.getString("Admob_banner_Id", "");
    }

    /**
     * Integer settings use the same key-per-value scheme; nothing here limits the range, so any
     * int, negative ones included, is stored as given.
     */
    public static void set_Admob_bannershowtime(int Admob_bannershowtime) {

        editor.putInt("Admob_bannershowtime", Admob_bannershowtime).commit();

    }

    /**
     * Returns 0 for a key that was never written, so 0 and an explicit set_Admob_bannershowtime(0)
     * cannot be told apart.
     */
    public static int get_Admob_bannershowtime() {

        return sharedPreferences.getInt("Admob_bannershowtime", 0);
    }

    public static void set_Admob_interstitial_Id(String Admob_interstitial_Id) {

        editor.putString("Admob_interstitial_Id", Admob_interstitial_Id).commit();

    }

    public static String get_Admob_interstitial_Id() {

        return sharedPreferences.getString("Admob_interstitial_Id", "");
    }

    public static void set_Admob_interstitialshowtime(int Admob_interstitialshowtime) {

        editor.putInt("Admob_interstitialshowtime", Admob_interstitialshowtime).commit();

    }

    public static int get_Admob_interstitialshowtime() {

        return sharedPreferences.getInt("Admob_interstitialshowtime", 0);
    }

    public static void set_Admob_native_Id(String Admob_native_Id) {

        editor.putString("Admob_native_Id", Admob_native_Id).commit();

    }

    public static String get_Admob_native_Id() {

        return sharedPreferences.getString("Admob_native_Id", "");
    }

    public static void set_Admob_nativeshowtime(int Admob_nativeshowtime) {

        editor.putInt("Admob_nativeshowtime", Admob_nativeshowtime).commit();

    }

    public static int get_Admob_nativeshowtime() {

        return sharedPreferences.getInt("Admob_nativeshowtime", 0);
    }

    public static void set_Admob_smallnative_Id(String Admob_smallnative_Id) {

        editor.putString("Admob_smallnative_Id", Admob_smallnative_Id).commit();

    }

    public static String get_Admob_smallnative_Id() {

        return sharedPreferences.getString("Admob_smallnative_Id", "");
    }

    public static void set_Admob_smallnativeshowtime(int Admob_smallnativeshowtime) {

        editor.putInt("Admob_smallnativeshowtime", Admob_smallnativeshowtime).commit();

    }

    public static int get_Admob_smallnativeshowtime() {

        return sharedPreferences.getInt("Admob_smallnativeshowtime", 0);
    }

    public static void set_Admob_open_Id(String Admob_open_Id) {

        editor.putString("Admob_open_Id", Admob_open_Id).commit();

    }

    public static String get_Admob_open_Id() {

        return sharedPreferences.getString("Admob_open_Id", "");
    }

    public static void set_Admob_openshowtime(int Admob_openshowtime) {

        editor.putInt("Admob_openshowtime", Admob_openshowtime).commit();

    }

    public static int get_Admob_openshowtime() {

        return sharedPreferences.getInt("Admob_openshowtime", 0);
    }

    /**
     * The stored key is "IronsrcbackinterShow", not the method name; renaming the method is
     * harmless, but changing the key string would orphan values already saved on devices.
     */
    public static void set_IronsrcbackIntrestitialShow(int IronsrcbackIntrestitialShow) {

        editor.putInt("IronsrcbackinterShow", IronsrcbackIntrestitialShow).commit();

    }

    /**
     * Reads the same "IronsrcbackinterShow" key written by the setter above, with a default of 0.
     */
    public static int get_IronsrcbackIntrestitialShow() {

        return sharedPreferences.getInt("IronsrcbackinterShow", 0);
    }

    public static void set_IronsrcmainIntrestitialShow(int IronsrcmainIntrestitialShow) {

        editor.putInt("IronsrcmaininterShow", IronsrcmainIntrestitialShow).commit();

    }

    public static int get_IronsrcmainIntrestitialShow() {

        return sharedPreferences.getInt("IronsrcmaininterShow", 0);
    }

    public static void set_IronsrcsplashIntrestitialShow(int IronsrcsplashIntrestitialShow) {

        editor.putInt("IronsrcsplashinterShow", IronsrcsplashIntrestitialShow).commit();

    }

    public static int get_IronsrcsplashIntrestitialShow() {

        return sharedPreferences.getInt("IronsrcsplashinterShow", 0);
    }

    /**
     * The ironsrc id and show-time pairs below use keys identical to their parameter names, unlike
     * the show-flag pairs above.
     */
    public static void set_ironsrc_interstitial_Id(String ironsrc_interstitial_Id) {

        editor.putString("ironsrc_interstitial_Id", ironsrc_interstitial_Id).commit();

    }

    public static String get_ironsrc_interstitial_Id() {

        return sharedPreferences.getString("ironsrc_interstitial_Id", "");
    }

    public static void set_ironsrc_interstitialshowtime(int ironsrc_interstitialshowtime) {

        editor.putInt("ironsrc_interstitialshowtime", ironsrc_interstitialshowtime).commit();

    }

    public static int get_ironsrc_interstitialshowtime() {

        return sharedPreferences.getInt("ironsrc_interstitialshowtime", 0);
    }

    public static void set_ironsrc_banner_Id(String ironsrc_banner_Id) {

        editor.putString("ironsrc_banner_Id", ironsrc_banner_Id).commit();

    }

    public static String get_ironsrc_banner_Id() {

        return sharedPreferences.getString("ironsrc_banner_Id", "");
    }

    public static void set_ironsrc_bannershowtime(int ironsrc_bannershowtime) {

        editor.putInt("ironsrc_bannershowtime", ironsrc_bannershowtime).commit();

    }

    public static int get_ironsrc_bannershowtime() {

        return sharedPreferences.getInt("ironsrc_bannershowtime", 0);
    }

    /**
     * The facebook group repeats the id/show-time scheme for interstitial, banner, native and
     * small native; each id defaults to "" and each show time defaults to 0.
     */
    public static void set_facebook_interstitial_Id(String facebook_interstitial_Id) {

        editor.putString("facebook_interstitial_Id", facebook_interstitial_Id).commit();

    }

    public static String get_facebook_interstitial_Id() {

        return sharedPreferences.getString("facebook_interstitial_Id", "");
    }

    public static void set_facebook_interstitialshowtime(int facebook_interstitialshowtime) {

        editor.putInt("facebook_interstitialshowtime", facebook_interstitialshowtime).commit();

    }

    public static int get_facebook_interstitialshowtime() {

        return sharedPreferences.getInt("facebook_interstitialshowtime", 0);
    }

    public static void set_facebook_banner_Id(String facebook_banner_Id) {

        editor.putString("facebook_banner_Id", facebook_banner_Id).commit();

    }

    public static String get_facebook_banner_Id() {

        return sharedPreferences.getString("facebook_banner_Id", "");
    }

    public static void set_facebook_bannershowtime(int facebook_bannershowtime) {

        editor.putInt("facebook_bannershowtime", facebook_bannershowtime).commit();

    }

    public static int get_facebook_bannershowtime() {

        return sharedPreferences.getInt("facebook_bannershowtime", 0);
    }

    public static void set_facebook_native_Id(String facebook_native_Id) {

        editor.putString("facebook_native_Id", facebook_native_Id).commit();

    }

    public static String get_facebook_native_Id() {

        return sharedPreferences.getString("facebook_native_Id", "");
    }

    public static void set_facebook_nativeshowtime(int facebook_nativeshowtime) {

        editor.putInt("facebook_nativeshowtime", facebook_nativeshowtime).commit();

    }

    public static int get_facebook_nativeshowtime() {

        return sharedPreferences.getInt("facebook_nativeshowtime", 0);
    }

    public static void set_facebook_smallnative_Id(String facebook_smallnative_Id) {

        editor.putString("facebook_smallnative_Id", facebook_smallnative_Id).commit();

    }

    public static String get_facebook_smallnative_Id() {

        return sharedPreferences.getString("facebook_smallnative_Id", "");
    }

    public static void set_facebook_smallnativeshowtime(int facebook_smallnativeshowtime) {

        editor.putInt("facebook_smallnativeshowtime", facebook_smallnativeshowtime).commit();

    }

    public static int get_facebook_smallnativeshowtime() {

        return sharedPreferences.getInt("facebook_smallnativeshowtime", 0);
    }

    /**
     * Keys in this group are shortened to "fbbackShow", "fbmainShow" and "fbsplashShow", so they
     * differ from the method names; keep the strings as they are to preserve stored values.
     */
    public static void set_fbbackIntrestitialShow(int fbbackIntrestitialShow) {

        editor.putInt("fbbackShow", fbbackIntrestitialShow).commit();

    }

    public static int get_fbbackIntrestitialShow() {

        return sharedPreferences.getInt("fbbackShow", 0);
    }

    public static void set_fbmainIntrestitialShow(int fbmainIntrestitialShow) {

        editor.putInt("fbmainShow", fbmainIntrestitialShow).commit();

    }

    public static int get_fbmainIntrestitialShow() {

        return sharedPreferences.getInt("fbmainShow", 0);
    }

    public static void set_fbsplashIntrestitialShow(int fbsplashIntrestitialShow) {

        editor.putInt("fbsplashShow", fbsplashIntrestitialShow).commit();

    }

    public static int get_fbsplashIntrestitialShow() {

        return sharedPreferences.getInt("fbsplashShow", 0);
    }

    /**
     * The admob show flags likewise use short keys such as "admobbackShow"; a setter and its
     * getter must stay in agreement on these strings.
     */
    public static void set_admobbackIntrestitialShow(int admobbackIntrestitialShow) {

        editor.putInt("admobbackShow", admobbackIntrestitialShow).commit();

    }

    public static int get_admobbackIntrestitialShow() {

        return sharedPreferences.getInt("admobbackShow", 0);
    }

    public static void set_admobmainIntrestitialShow(int admobmainIntrestitialShow) {

        editor.putInt("admobmainShow", admobmainIntrestitialShow).commit();

    }

    public static int get_admobmainIntrestitialShow() {

        return sharedPreferences.getInt("admobmainShow", 0);
    }

    /**
     * Same commit-on-write behaviour as the other setters, under the key "admobsplashShow".
     */
    public static void set_admobsplashIntrestitialShow(int admobsplashIntrestitialShow) {

        editor.putInt("admobsplashShow", admobsplashIntrestitialShow).commit();


    }

    public static int get_admobsplashIntrestitialShow() {

        return sharedPreferences.getInt("admobsplashShow", 0);
    }

    /**
     * The mobup flags are stored under keys ending in "interShow" ("mobupbackinterShow" and so
     * on), which again differ from the method names.
     */
    public static void set_mobupbackIntrestitialShow(int mobupbackIntrestitialShow) {

        editor.putInt("mobupbackinterShow", mobupbackIntrestitialShow).commit();

    }

    public static int get_mobupbackIntrestitialShow() {

        return sharedPreferences.getInt("mobupbackinterShow", 0);
    }

    public static void set_mobupmainIntrestitialShow(int mobupmainIntrestitialShow) {

        editor.putInt("mobupmaininterShow", mobupmainIntrestitialShow).commit();

    }

    public static int get_mobupmainIntrestitialShow() {

        return sharedPreferences.getInt("mobupmaininterShow", 0);
    }

    public static void set_mobupsplashIntrestitialShow(int mobupsplashIntrestitialShow) {

        editor.putInt("mobupsplashinterShow", mobupsplashIntrestitialShow).commit();

    }

    public static int get_mobupsplashIntrestitialShow() {

        return sharedPreferences.getInt("mobupsplashinterShow", 0);
    }

    /**
     * The adcolony back/main/splash flags follow the mobup naming, with keys of the form
     * "adcolony...interShow".
     */
    public static void set_adcolonybackIntrestitialShow(int adcolonybackIntrestitialShow) {

        editor.putInt("adcolonybackinterShow", adcolonybackIntrestitialShow).commit();

    }

    public static int get_adcolonybackIntrestitialShow() {

        return sharedPreferences.getInt("adcolonybackinterShow", 0);
    }

    public static void set_adcolonymainIntrestitialShow(int adcolonymainIntrestitialShow) {

        editor.putInt("adcolonymaininterShow", adcolonymainIntrestitialShow).commit();

    }

    public static int get_adcolonymainIntrestitialShow() {

        return sharedPreferences.getInt("adcolonymaininterShow", 0);
    }

    public static void set_adcolonysplashIntrestitialShow(int adcolonysplashIntrestitialShow) {

        editor.putInt("adcolonysplashinterShow", adcolonysplashIntrestitialShow).commit();

    }

    public static int get_adcolonysplashIntrestitialShow() {

        return sharedPreferences.getInt("adcolonysplashinterShow", 0);
    }

    /**
     * Stored under "adsInt" with a lowercase first letter, unlike the method name.
     */
    public static void set_AdsInt(int AdsInt) {

        editor.putInt("adsInt", AdsInt).commit();

    }

    /**
     * The only getter with a non-zero default: on a fresh install it returns 3 until set_AdsInt is
     * called; after set_AdsInt(5) it returns 5, and that value persists across restarts.
     */
    public static int get_AdsInt() {

        return sharedPreferences.getInt("adsInt", 3);
    }
    /**
     * The mopub group stores ids and show times for interstitial, banner, leaderboard, native and
     * a separate Adunit id, each under a key equal to its parameter name.
     */
    public static void set_mopub_interstitial_Id(String mopub_interstitial_Id) {

        editor.putString("mopub_interstitial_Id", mopub_interstitial_Id).commit();

    }

    public static String get_mopub_interstitial_Id() {

        return sharedPreferences.getString("mopub_interstitial_Id", "");
    }

    public static void set_mopub_interstitialshowtime(int mopub_interstitialshowtime) {

        editor.putInt("mopub_interstitialshowtime", mopub_interstitialshowtime).commit();

    }

    public static int get_mopub_interstitialshowtime() {

        return sharedPreferences.getInt("mopub_interstitialshowtime", 0);
    }

    public static void set_mopub_banner_Id(String mopub_banner_Id) {

        editor.putString("mopub_banner_Id", mopub_banner_Id).commit();

    }

    public static String get_mopub_banner_Id() {

        return sharedPreferences.getString("mopub_banner_Id", "");
    }

    public static void set_mopub_bannershowtime(int mopub_bannershowtime) {

        editor.putInt("mopub_bannershowtime", mopub_bannershowtime).commit();

    }

    public static int get_mopub_bannershowtime() {

        return sharedPreferences.getInt("mopub_bannershowtime", 0);
    }

    public static void set_mopub_leaderboard_Id(String mopub_leaderboard_Id) {

        editor.putString("mopub_leaderboard_Id", mopub_leaderboard_Id).commit();

    }

    public static String get_mopub_leaderboard_Id() {

        return sharedPreferences.getString("mopub_leaderboard_Id", "");
    }

    public static void set_mopub_leaderboardshowtime(int mopub_leaderboardshowtime) {

        editor.putInt("mopub_leaderboardshowtime", mopub_leaderboardshowtime).commit();

    }

    public static int get_mopub_leaderboardshowtime() {

        return sharedPreferences.getInt("mopub_leaderboardshowtime", 0);
    }

    public static void set_mopub_native_Id(String mopub_native_Id) {

        editor.putString("mopub_native_Id", mopub_native_Id).commit();

    }

    public static String get_mopub_native_Id() {

        return sharedPreferences.getString("mopub_native_Id", "");
    }

    public static void set_mopub_nativeshowtime(int mopub_nativeshowtime) {

        editor.putInt("mopub_nativeshowtime", mopub_nativeshowtime).commit();

    }

    public static int get_mopub_nativeshowtime() {

        return sharedPreferences.getInt("mopub_nativeshowtime", 0);
    }

    /**
     * Adunit is kept apart from the typed ids above; it has its own key and its own show time.
     */
    public static void set_mopub_Adunit_Id(String mopub_Adunit_Id) {

        editor.putString("mopub_Adunit_Id", mopub_Adunit_Id).commit();

    }

    public static String get_mopub_Adunit_Id() {

        return sharedPreferences.getString("mopub_Adunit_Id", "");
    }

    public static void set_mopub_Adunitshowtime(int mopub_Adunitshowtime) {

        editor.putInt("mopub_Adunitshowtime", mopub_Adunitshowtime).commit();

    }

    public static int get_mopub_Adunitshowtime() {

        return sharedPreferences.getInt("mopub_Adunitshowtime", 0);
    }

    /**
     * The adcolony id and show-time pairs cover only interstitial and banner, with the same "" and
     * 0 defaults.
     */
    public static void set_adcolony_interstitial_Id(String adcolony_interstitial_Id) {

        editor.putString("adcolony_interstitial_Id", adcolony_interstitial_Id).commit();

    }

    public static String get_adcolony_interstitial_Id() {

        return sharedPreferences.getString("adcolony_interstitial_Id", "");
    }

    public static void set_adcolony_interstitialshowtime(int adcolony_interstitialshowtime) {

        editor.putInt("adcolony_interstitialshowtime", adcolony_interstitialshowtime).commit();

    }

    public static int get_adcolony_interstitialshowtime() {

        return sharedPreferences.getInt("adcolony_interstitialshowtime", 0);
    }

    public static void set_adcolony_banner_Id(String adcolony_banner_Id) {

        editor.putString("adcolony_banner_Id", adcolony_banner_Id).commit();

    }

    public static String get_adcolony_banner_Id() {

        return sharedPreferences.getString("adcolony_banner_Id", "");
    }

    public static void set_adcolony_bannershowtime(int adcolony_bannershowtime) {

        editor.putInt("adcolony_bannershowtime", adcolony_bannershowtime).commit();

    }

    public static int get_adcolony_bannershowtime() {

        return sharedPreferences.getInt("adcolony_bannershowtime", 0);
    }


    /**
     * Exit-screen big-native flags exist for three prefixes (Mobup, fb, admob); each is an int
     * defaulting to 0.
     */
    public static void set_Mobupexitbignativshow(int Mobupexitbignativshow) {

        editor.putInt("Mobupexitbignativshow", Mobupexitbignativshow).commit();

    }

    public static int get_Mobupexitbignativshow() {

        return sharedPreferences.getInt("Mobupexitbignativshow", 0);
    }

    public static void set_fbexitbignativshow(int fbexitbignativshow) {

        editor.putInt("fbexitbignativshow", fbexitbignativshow).commit();

    }

    public static int get_fbexitbignativshow() {

        return sharedPreferences.getInt("fbexitbignativshow", 0);
    }

    public static void set_admobexitbignativshow(int admobexitbignativshow) {

        editor.putInt("admobexitbignativshow", admobexitbignativshow).commit();

    }

    public static int get_admobexitbignativshow() {

        return sharedPreferences.getInt("admobexitbignativshow", 0);
    }


    /**
     * Main-screen big-native flags mirror the exit-screen group, with the same three prefixes and
     * the same 0 default.
     */
    public static void set_Mobupmainbignativshow(int Mobupmainbignativshow) {

        editor.putInt("Mobupmainbignativshow", Mobupmainbignativshow).commit();

    }

    public static int get_Mobupmainbignativshow() {

        return sharedPreferences.getInt("Mobupmainbignativshow", 0);
    }

    public static void set_fbmainbignativshow(int fbmainbignativshow) {

        editor.putInt("fbmainbignativshow", fbmainbignativshow).commit();

    }

    public static int get_fbmainbignativshow() {

        return sharedPreferences.getInt("fbmainbignativshow", 0);
    }

    public static void set_admobmainbignativshow(int admobmainbignativshow) {

        editor.putInt("admobmainbignativshow", admobmainbignativshow).commit();

    }

    public static int get_admobmainbignativshow() {

        return sharedPreferences.getInt("admobmainbignativshow", 0);
    }


    /**
     * Runs once per process before any activity, which makes it the only place where the static
     * fields above become usable.
     */
    @Override
    public void onCreate() {
        // The superclass call comes first so the base Application is set up before this object is
        // handed to other code.
        super.onCreate();

        // Built before the preferences are opened, so any accessor of this class that
        // AppOpenManager's constructor might call would still see null sharedPreferences and
        // editor fields.
        appOpenManager = new AppOpenManager((Myappliaction) this);

        // MODE_PRIVATE restricts the "ps" file to this app's uid; the same instance is returned
        // for that name on later calls within the process.
        sharedPreferences = getSharedPreferences("ps", Context.MODE_PRIVATE);
        // Taken once here and reused by every static setter for the rest of the process.
        editor = sharedPreferences.edit();



        // digests each signing certificate; the digest is discarded and MYSECRET gets a fixed value
        try {

            // The package name is fixed rather than read from getPackageName(); if no package by
            // that name is installed, NameNotFoundException skips the loop and MYSECRET stays
            // null.
            PackageInfo info = getPackageManager().getPackageInfo("quarato.securevpn.freevpn", PackageManager.GET_SIGNATURES);
            // The loop runs once per signing certificate; MYSECRET receives the same value on each
            // pass, so the number of certificates does not change the result.
            for (Signature signature : info.signatures) {
                // "SHA" resolves to SHA-1 under the standard providers and gives a 20-byte digest;
                // if the name cannot be resolved, NoSuchAlgorithmException is caught below and the
                // loop ends early.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Worked size: a 20-byte digest Base64-encodes to 28 characters with one trailing
                // "=", and NO_WRAP adds no newline. The regex then strips "=", "+" and "/", which
                // leaves at most 27 characters.
                Base64.encodeToString(md.digest(), Base64.NO_WRAP).replaceAll("[^a-zA-Z0-9]", "");
                // Assigned after the digest steps, so it is set only when getInstance and the
                // encoding both complete without throwing.
                MYSECRET = "abcdefg" ;
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {

        }

    }

}
