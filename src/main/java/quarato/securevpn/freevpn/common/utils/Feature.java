/*
 * Two switches, both fixed to true. Callers get them inlined as compile-time constants, so a
 * change needs those callers recompiled.
 */
package quarato.securevpn.freevpn.common.utils;

public final class Feature {
    public static final boolean FEATURE_ALLOW_ADMOB = true;
    public static final boolean FEATURE_SHOW_ACTION_FROM_NOTIFICATION = true;
    public static final Feature INSTANCE = new Feature();

    private Feature() {
    }
}
