// Stand-in for the AdColony SDK, under the obfuscated name the app uses: AdColonyZone, the zone of
// an unfilled request.
package e.a.a;

public class m_2 {
    m_2() {
    }
}
