/* Stand-in for the ads SDK (not served): an image of an attribution. */
package app.ads.internal;

public class AttributionImage {
}
