/* Stand-in for the ads SDK (not served): the context an ad web view is built on. */
package app.ads.internal;

import android.content.Context;
import android.content.MutableContextWrapper;

public final class WebViewContext extends MutableContextWrapper {
    public WebViewContext(Context base) {
        super(base);
    }
}
