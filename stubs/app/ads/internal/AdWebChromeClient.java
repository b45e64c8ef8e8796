/* Stand-in for the ads SDK (not served): the ad web view's chrome client. */
package app.ads.internal;

import android.webkit.WebChromeClient;

public final class AdWebChromeClient extends WebChromeClient {
    public AdWebChromeClient(AdWebView webView) {
    }
}
