/* Stand-in for the ads SDK (not served): the ad web view's client; keeps the view's position. */
package app.ads.internal;

import android.webkit.WebViewClient;

public class AdWebViewClientImpl extends WebViewClient {
    public int x;
    public int y;

    public AdWebViewClientImpl(AdWebView webView, OmidManager omidManager, boolean isVideo) {
    }

    public void updatePosition(int x, int y, boolean notify) {
        this.x = x;
        this.y = y;
    }
}
