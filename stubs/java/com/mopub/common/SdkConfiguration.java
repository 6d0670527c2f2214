// Stand-in for the MoPub SDK: the configuration handed to MoPub.initializeSdk (the stand-in needs
// nothing from it).
package com.mopub.common;

public class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
