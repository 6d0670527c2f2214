// Stand-in for the ironSource SDK, under the obfuscated name the app uses: the programmatic interstitial manager; n(boolean)
// tells it whether the app is in the foreground, which does not matter to the stand-in's test ads.
package e.h.e.s1.c;

public class f_2 {
    public void n(boolean resumed) {
    }
}
