/*
 * Keeps the currently chosen VPN server in a private preferences file as six strings. saveServer
 * writes every field of a ServerConfig, and getServer builds a new ServerConfig from the same
 * keys. The fields are country, flag URL, config path, user name, password and IP address.
 */
package app.vpn;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.ServerConfig;

public class ServerPrefs {

    private static final String APP_PREFS_NAME = "CakeVPNPreference";

    private static final String SERVER_COUNTRY = "server_country";
    private static final String SERVER_FLAG = "server_flag";
    private static final String SERVER_OVPN = "server_ovpn";
    private static final String SERVER_OVPN_USER = "server_ovpn_user";
    private static final String SERVER_OVPN_PASSWORD = "server_ovpn_password";
    private static final String SERVER_IP_ADDRESS = "server_ovpn_ipaddress";
    /**
     * One editor is made in the constructor and reused by every saveServer call on this instance.
     */
    private SharedPreferences mPreference;
    private SharedPreferences.Editor mPrefEditor;

    public ServerPrefs(Context context) {
        this.mPreference = context.getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE);
        this.mPrefEditor = this.mPreference.edit();
    }

    /**
     * Any field that was never saved comes back as an empty string, never null, so callers can
     * call string methods on it, for example getCountry().contains(...).
     */
    public ServerConfig getServer() {
        return new ServerConfig(
                this.mPreference.getString(SERVER_COUNTRY, ""),
                this.mPreference.getString(SERVER_FLAG, ""),
                this.mPreference.getString(SERVER_OVPN, ""),
                this.mPreference.getString(SERVER_OVPN_USER, ""),
                this.mPreference.getString(SERVER_OVPN_PASSWORD, ""),
                this.mPreference.getString(SERVER_IP_ADDRESS, "")
        );
    }

    public void saveServer(ServerConfig serverConfig) {
        this.mPrefEditor.putString(SERVER_COUNTRY, serverConfig.getCountry());
        this.mPrefEditor.putString(SERVER_FLAG, serverConfig.getFlagUrl());
        this.mPrefEditor.putString(SERVER_OVPN, serverConfig.getOvpn());
        this.mPrefEditor.putString(SERVER_OVPN_USER, serverConfig.getOvpnUserName());
        this.mPrefEditor.putString(SERVER_OVPN_PASSWORD, serverConfig.getOvpnUserPassword());
        this.mPrefEditor.putString(SERVER_IP_ADDRESS, serverConfig.getIpaddress());
        // commit blocks until the values are written to disk, unlike the apply call in RatePrefs.
        this.mPrefEditor.commit();
    }
}
