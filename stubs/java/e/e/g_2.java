// Stand-in for PRDownloader, under the obfuscated name the app uses: Progress, bytes downloaded so far and the
// total (-1 when the server gives no length).
package e.e;

public class g_2 {
    public final long a;
    public final long b;

    public g_2(long currentBytes, long totalBytes) {
        this.a = currentBytes;
        this.b = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{" + a + "/" + b + "}";
    }
}
