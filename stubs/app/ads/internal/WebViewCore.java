/* Stand-in for the ads SDK (not served): what an ad web view is built from; only its context is used here. */
package app.ads.internal;

import adsbase.AdEvent;
import adsbase.CloseListener;

public final class WebViewCore {
    public final WebViewContext context;

    public WebViewCore(WebViewContext context, AdBaseInfo adBaseInfo, String abTestId, boolean isDebug, AdCaster caster, LoadTimer loadTimer, NetworkListener networkListener, CloseListener closeListener, AdEvent devicePromotionListener, OmidManager omidManager, WebViewController controller, WebViewBetaController betaController) {
        this.context = context;
    }
}
