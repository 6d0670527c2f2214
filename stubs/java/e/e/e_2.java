// Stand-in for PRDownloader, under the obfuscated name the app uses: OnStartOrResumeListener.
package e.e;

public interface e_2 {
    void onStartOrResume();
}
