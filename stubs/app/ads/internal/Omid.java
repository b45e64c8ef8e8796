/* Stand-in for the ads SDK (not served): holder of the OMID SDK. */
package app.ads.internal;

public final class Omid {
    public static final OmidSdk sdk = new OmidSdk();
}
