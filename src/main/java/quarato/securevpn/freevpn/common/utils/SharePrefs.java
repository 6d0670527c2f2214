/*
 * Three string key constants, Server, User and kEY_RATING_APP, kept with one instance that outside
 * code cannot construct.
 */
package quarato.securevpn.freevpn.common.utils;

public final class SharePrefs {
    public static final SharePrefs INSTANCE = new SharePrefs();
    public static final String KEY_SERVER = "Server";
    public static final String KEY_USER = "User";
    public static final String kEY_RATING_APP = "kEY_RATING_APP";

    private SharePrefs() {
    }
}
