// Stand-in for PRDownloader, under the obfuscated name the app uses: OnPauseListener.
package e.e;

public interface c_2 {
    void onPause();
}
