// Stand-in for PRDownloader, under the obfuscated name the app uses: DownloadRequestQueue. a = current requests by
// download id (a request leaves it when its download ends), b = sequence number generator.
package e.e.m;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b {
    private static final b INSTANCE = new b();

    public final Map<Integer, e.e.n.a> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    private b() {
    }

    public static b a() {
        return INSTANCE;
    }
}
