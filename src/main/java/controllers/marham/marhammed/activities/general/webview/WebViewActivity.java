/*
 * Base for web screens. Subclasses pass a WebView and a redirect URL to handleUrl, which stores
 * the text after the last "=" in queryValue and loads it through AppUtils. Empty or null URLs are
 * ignored, and any exception is swallowed.
 */
package controllers.marham.marhammed.activities.general.webview;

import android.os.Bundle;
import android.webkit.WebView;

import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.utils.AppUtils;

public class WebViewActivity extends BaseActivity {

    protected String sourceUrl;
    protected String queryValue;

    private String extractLastParam(String url) {
        // A limit of -1 keeps trailing empty strings, so "a?k=v" gives "v", "a?k=" gives "", and a
        // URL with no "=" comes back whole.
        String[] urlpieces = url.split("=", -1);
        return urlpieces[urlpieces.length - 1];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void handleUrl(WebView webViewToRefresh, String redirectUrl) {
        if (redirectUrl != null && !redirectUrl.equals("")) {
            try {
                queryValue = extractLastParam(redirectUrl);
                AppUtils.loadInWebView(webViewToRefresh, queryValue);
            } catch (Exception ignored) {
            }
        }
    }
}
