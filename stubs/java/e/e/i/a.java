// Stand-in for PRDownloader, under the obfuscated name the app uses: Core; a = the executor supplier.
package e.e.i;

public class a {
    private static final a INSTANCE = new a();

    public final b a = new b();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }
}
