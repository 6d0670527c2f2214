// Stand-in for the AdColony SDK, under the obfuscated name the app uses:
// AdColonyInterstitialListener.
package e.a.a;

public abstract class l_2 {
    public abstract void onRequestFilled(k_2 ad);

    public void onRequestNotFilled(m_2 zone) {
    }

    public void onOpened(k_2 ad) {
    }

    public void onClosed(k_2 ad) {
    }

    public void onExpiring(k_2 ad) {
    }
}
