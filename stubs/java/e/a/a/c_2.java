// Stand-in for the AdColony SDK, under the obfuscated name the app uses: AdColonyAdOptions (the
// test ads take no options).
package e.a.a;

public class c_2 {
    public c_2() {
    }
}
