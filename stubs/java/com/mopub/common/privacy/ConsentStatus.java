// Stand-in for the MoPub SDK: a user's consent status (the stand-in never asks for consent).
package com.mopub.common.privacy;

public enum ConsentStatus {
    /**
     * MoPub also defines EXPLICIT_YES, EXPLICIT_NO and other statuses; only UNKNOWN exists here.
     */
    UNKNOWN
}
