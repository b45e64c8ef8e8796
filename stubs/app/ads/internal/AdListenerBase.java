/* Stand-in for the ads SDK (not served): base of the ad listeners. */
package app.ads.internal;

public abstract class AdListenerBase {
    public void onAdLoaded() {
    }

    public void onAdFailedWithError(AdErrorInfo error) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
