// Stand-in for the ironSource SDK, under the obfuscated name the app uses: the interstitial manager; s(boolean)
// tells it whether the app is in the foreground, which does not matter to the stand-in's test ads.
package e.h.e;

public class y {
    public void s(boolean resumed) {
    }
}
