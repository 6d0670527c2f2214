/*
 * HomeFragment registers itself with StartActivity in onCreateView to receive these calls.
 */
package app.callback;

import app.model.ServerConfig;

/**
 * Implemented by the home page: connects the VPN to the server picked in the list.
 */
public interface ServerStartListener {
    void StartnewServer(ServerConfig config);
}
