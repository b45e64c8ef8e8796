/* Stand-in for the ads SDK (not served): the SDK's services. */
package adsbase;

import android.webkit.WebViewClient;

import app.ads.internal.AdWebView;
import app.ads.internal.AdWebViewClientImpl;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final WebViewClientFactory webViewClientFactory = new WebViewClientFactory();

    public static final class WebViewClientFactory {
        public WebViewClient createWebViewClient(AdWebView webView, Object omidManager, boolean isVideo) {
            return new AdWebViewClientImpl(webView, null, isVideo);
        }
    }
}
