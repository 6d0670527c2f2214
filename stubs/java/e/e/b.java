// Stand-in for PRDownloader, under the obfuscated name the app uses: OnDownloadListener.
package e.e;

public interface b {
    void onDownloadComplete();

    void onError(a error);
}
