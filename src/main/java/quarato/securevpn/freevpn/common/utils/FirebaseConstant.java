/*
 * Three string constants, Servers, Servers_DEMO and users, kept with one instance that outside
 * code cannot construct.
 */
package quarato.securevpn.freevpn.common.utils;

public final class FirebaseConstant {
    public static final FirebaseConstant INSTANCE = new FirebaseConstant();
    public static final String SERVERS = "Servers";
    public static final String SERVERS_DEMO = "Servers_DEMO";
    public static final String USERS = "users";

    private FirebaseConstant() {
    }
}
