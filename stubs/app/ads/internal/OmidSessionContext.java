/* Stand-in for the ads SDK (not served): the context of an OMID session. */
package app.ads.internal;

import android.webkit.WebView;

import com.google.android.gms.internal.ads.k0_2;

public final class OmidSessionContext {
    public final OmidPartner partner;
    public final WebView webView;
    public final String contentUrl;
    public final String customReferenceData;
    public final k0_2 type;

    public OmidSessionContext(OmidPartner partner, WebView webView, String contentUrl, String customReferenceData, k0_2 type) {
        this.partner = partner;
        this.webView = webView;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
        this.type = type;
    }
}
