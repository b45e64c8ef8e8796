/* Stand-in for the ads SDK (not served): an ad error. */
package app.ads.internal;

public final class AdErrorInfo {
    public final int code;

    public AdErrorInfo(int code) {
        this.code = code;
    }
}
