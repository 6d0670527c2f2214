// Stand-in for PRDownloader, under the obfuscated name the app uses: OnProgressListener.
package e.e;

public interface d_2 {
    void onProgress(g_2 progress);
}
