// Stand-in for the MoPub SDK: why a load failed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * MoPub defines many more error codes; only these two are used here.
     */
    NO_FILL, MISSING_AD_UNIT_ID
}
