/* Stand-in for the ads SDK (not served): the local attribution of a native ad. */
package app.ads.internal;

import java.util.List;

public class NativeAttribution extends AttributionInfoStub {
    public final String text;
    public final List<AttributionImage> images;

    public NativeAttribution(String text, List<AttributionImage> images) {
        this.text = text;
        this.images = images;
    }
}
