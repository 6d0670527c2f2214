/*
 * HomeFragment always passes an empty string when it asks for the server list.
 */
package app.callback;

/**
 * Implemented by StartActivity: the home page calls it to switch to the server list.
 */
public interface OpenVpnListener {
    void openvpnlist(String openvpn);
}
