// Stands in for AppLinkData of com.facebook.android:facebook-applinks 16.0.0. The served library
// asks Facebook's Graph server which link led to the install, and here that request never
// returns, so the first start would wait for ever.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

import com.facebook.FacebookSdk;

public class AppLinkData {

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    /**
     * No server here knows of a link that led to the install, so the handler gets null. It is
     * called on the Facebook SDK's executor, as the served library calls it.
     */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        FacebookSdk.getExecutor().execute(() -> completionHandler.onDeferredAppLinkDataFetched(null));
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
