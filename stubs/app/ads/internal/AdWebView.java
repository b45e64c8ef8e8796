/* Stand-in for the ads SDK (not served): the ad web view. */
package app.ads.internal;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

public interface AdWebView extends EventDispatcher {
    WebViewClient getAdWebViewClient();

    void setWebViewClient(WebViewClient client);

    void setWebChromeClient(WebChromeClient client);
}
