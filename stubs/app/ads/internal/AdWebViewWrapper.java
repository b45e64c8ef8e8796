/* Stand-in for the ads SDK (not served): the WebView that shows an ad; events go to its page as JavaScript. */
package app.ads.internal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.Map;

public final class AdWebViewWrapper extends WebView implements AdWebView {
    private WebViewClient client;

    public AdWebViewWrapper(WebViewCore core) {
        super(core.context);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client;
        super.setWebViewClient(client);
    }

    @Override
    public WebViewClient getAdWebViewClient() {
        return client;
    }

    @Override
    public void dispatch(String event, Map<String, ?> params) {
        evaluateJavascript("AFMA_ReceiveMessage(" + JSONObject.quote(event) + "," + new JSONObject(params) + ");", null);
    }
}
