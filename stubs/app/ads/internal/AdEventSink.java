/* Stand-in for the ads SDK (not served): keeps the ad events it is given. */
package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

import adsbase.AdEvent;

public class AdEventSink {
    public final List<AdEvent> events = new ArrayList<>();

    public void recordEvent(AdEvent event) {
        events.add(event);
    }

    public void onAdFailed(long adId, int errorCode) {
        AdEvent event = new AdEvent("rewarded");
        event.adId = adId;
        event.eventName = "onAdFailedToLoad";
        event.errorCode = errorCode;
        recordEvent(event);
    }
}
