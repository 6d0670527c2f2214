/*
 * The config passed here is what HomeFragment.StartnewServer later receives and connects to.
 */
package app.callback;

import app.model.ServerConfig;

/**
 * Implemented by StartActivity: the list adapter reports a picked (and downloaded) server.
 */
public interface ServerListener {
    void newServer(ServerConfig config);
}
