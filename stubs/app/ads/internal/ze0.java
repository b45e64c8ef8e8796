/* Stand-in for the ads SDK (not served): the session used when initialization is unavailable. */
package app.ads.internal;

public final class ze0 {
    public final bo manager;

    public ze0(bo manager) {
        this.manager = manager;
    }
}
