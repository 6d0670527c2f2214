// Stand-in for the ironSource SDK, under the obfuscated name the app uses: EventData, an event id
// with its data.
package e.h.c;

import org.json.JSONObject;

public class b {
    public final int a;
    public final JSONObject b;

    public b(int eventId, JSONObject data) {
        this.a = eventId;
        this.b = data;
    }
}
