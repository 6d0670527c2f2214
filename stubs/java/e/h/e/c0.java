// Stand-in for the ironSource SDK, under the obfuscated name the app uses: IronSource.AD_UNIT.
package e.h.e;

public enum c0 {
    REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
}
