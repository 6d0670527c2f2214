/*
 * Read-only shape of the server-list reply. getData returns the stored list itself, which is null
 * if it was never set, and each item exposes its four strings as they were set.
 */
package app.model;

import java.util.List;

/**
 * Reply of GET vpn-list: {"data": [{"country", "flag", "file", "ip"}, ...]}.
 */
public class VpnListResponse {
    private List<VpnServerItem> data;

    public List<VpnServerItem> getData() {
        return data;
    }

    /**
     * One server: flag is an image URL, file the URL of its .ovpn profile.
     */
    public static class VpnServerItem {
        private String country;
        private String flag;
        private String file;
        /**
         * The address is kept as a string, with no parsing or format check here.
         */
        private String ip;

        public String getCountry() {
            return country;
        }

        public String getFlag() {
            return flag;
        }

        public String getFile() {
            return file;
        }

        public String getIp() {
            return ip;
        }
    }
}
