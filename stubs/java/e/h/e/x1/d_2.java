// Stand-in for the ironSource SDK, under the obfuscated name the app uses: IronSourceLogger, whose
// nested enum a is the log tag.
package e.h.e.x1;

public class d_2 {
    private d_2() {
    }

    public enum a {
        API
    }
}
