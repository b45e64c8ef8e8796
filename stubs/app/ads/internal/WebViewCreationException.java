/* Stand-in for the ads SDK (not served): failure to build an ad web view. */
package app.ads.internal;

public final class WebViewCreationException extends Exception {
    public WebViewCreationException(Throwable cause) {
        super(cause);
    }
}
