/* Stand-in for the ads SDK (not served): how a CSI parameter key is reported. */
package app.ads.internal;

public enum CsiKeyRule {
    NAMED_KEY,
    EMPTY_KEY
}
