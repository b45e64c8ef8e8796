/* Stand-in for the ads SDK (not served): observer of an ad view's visibility. */
package app.ads.internal;

public interface VisibilityObserver {
    void onVisibilityChanged(VisibilityEvent visibility);
}
