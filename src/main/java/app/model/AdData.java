/*
 * The class has getters only and no setters. A field that is never set keeps its Java default:
 * false for status and flage, and null for data and url.
 */
package app.model;

/**
 * Reply of GET get-selfie-data: {"status", "data": {"flage", "url"}}, the drawer's game button.
 */
public class AdData {
    private boolean status;
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean flage;
        private String url;

        public boolean isFlage() {
            return flage;
        }

        public String getUrl() {
            return url;
        }
    }
}
