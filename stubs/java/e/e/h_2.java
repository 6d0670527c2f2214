// Stand-in for PRDownloader, under the obfuscated name the app uses: Status of a download request.
package e.e;

public enum h_2 {
    QUEUED, RUNNING, COMPLETED, FAILED
}
