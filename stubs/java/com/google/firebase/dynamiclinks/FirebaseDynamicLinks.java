// Stands in for FirebaseDynamicLinks of com.google.firebase:firebase-dynamic-links 18.0.0. The
// served library resolves a link through Google Play services and shortens it on Google's server,
// neither of which is here; this one resolves links from the intent itself.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    /**
     * Long links by the short links made in this process.
     */
    final Map<String, Uri> shortLinks = new HashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    /**
     * The intent's data is a long dynamic link, whose deep link is its "link" query parameter, or a
     * short link made by buildShortDynamicLink in this process. Any other intent completes with
     * null, as one that was not opened from a dynamic link.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data != null && shortLinks.containsKey(data.toString())) {
            data = shortLinks.get(data.toString());
        }
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }
}
