/* Stand-in for the ads SDK (not served): an event of an ad. */
package adsbase;

public class AdEvent {
    public final String format;
    public long adId;
    public String eventName;
    public int errorCode;

    public AdEvent(String format) {
        this.format = format;
    }
}
