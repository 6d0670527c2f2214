// Stand-in for PRDownloader, under the obfuscated name the app uses: Error, why a download failed (a server answer
// of 400 or more, or a connection/file error).
package e.e;

public class a {
    private final boolean serverError;
    private final boolean connectionError;
    private final String message;

    public a(boolean serverError, boolean connectionError, String message) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{server=" + serverError + ", connection=" + connectionError + ", " + message + "}";
    }
}
