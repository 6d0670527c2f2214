// Stand-in for the ironSource SDK, under the obfuscated name the app uses: IronSourceError, an
// error code and message.
package e.h.e.x1;

public class c_2 {
    private final int code;
    private final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "errorCode:" + code + ", errorMessage:" + message;
    }
}
