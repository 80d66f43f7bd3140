// Stands in for PendingDynamicLinkData of com.google.firebase:firebase-dynamic-links (see
// FirebaseDynamicLinks).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    /**
     * The deep link that the dynamic link carries.
     */
    public Uri getLink() {
        return link;
    }
}
