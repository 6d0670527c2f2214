// Stand-in for the AdColony SDK (its one class the app names by its real name in the obfuscated
// package): app-wide options.
package e.a.a;

public class AdColonyAppOptions {
    public AdColonyAppOptions() {
    }

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
