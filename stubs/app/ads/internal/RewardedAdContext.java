/* Stand-in for the ads SDK (not served): what a rewarded ad reports to. */
package app.ads.internal;

public final class RewardedAdContext {
    public final AdEventSink eventSink;
    public final long adId;

    public RewardedAdContext(AdEventSink eventSink, long adId) {
        this.eventSink = eventSink;
        this.adId = adId;
    }
}
