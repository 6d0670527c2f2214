/*
 * Two action strings, each equal to its constant's name, plus one instance that no other class can
 * create.
 */
package quarato.securevpn.freevpn.common.utils;

public final class Action {
    public static final String ACTION_REMOVE_SERVER_LIST_FRAGMENT = "ACTION_REMOVE_SERVER_LIST_FRAGMENT";
    public static final String ACTION_UPDATE_OFFER_TIMER = "ACTION_UPDATE_OFFER_TIMER";
    public static final Action INSTANCE = new Action();

    private Action() {
    }
}
