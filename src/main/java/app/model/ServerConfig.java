/*
 * Immutable value holding one server: all six strings are fixed at construction and only read
 * afterwards. HomeFragment shows the country and flag URL and passes ovpn, a file path, to
 * OpenVPNService.startVpn. An empty country skips the display update, and an empty ovpn makes the
 * connect button open the server list instead of connecting.
 */
package app.model;

/**
 * The selected server: its country, flag URL, local .ovpn file path, credentials and address.
 */
public class ServerConfig {
    private final String country;
    private final String flagUrl;
    private final String ovpn;
    private final String ovpnUserName;
    private final String ovpnUserPassword;
    private final String ipaddress;

    public ServerConfig(String country, String flagUrl, String ovpn, String ovpnUserName,
                        String ovpnUserPassword, String ipaddress) {
        this.country = country;
        this.flagUrl = flagUrl;
        this.ovpn = ovpn;
        this.ovpnUserName = ovpnUserName;
        this.ovpnUserPassword = ovpnUserPassword;
        this.ipaddress = ipaddress;
    }

    public String getCountry() {
        return country;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getOvpn() {
        return ovpn;
    }

    public String getOvpnUserName() {
        return ovpnUserName;
    }

    public String getOvpnUserPassword() {
        return ovpnUserPassword;
    }

    public String getIpaddress() {
        return ipaddress;
    }
}
