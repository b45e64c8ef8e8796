/* Stand-in for the ads SDK (not served): the listener of the initialization status. */
package app.ads.internal;

public final class mx {
}
