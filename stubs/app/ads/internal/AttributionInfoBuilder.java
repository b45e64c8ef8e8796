/* Stand-in for the ads SDK (not served): the builder of AttributionInfo. */
package app.ads.internal;

public final class AttributionInfoBuilder {
    public AttributionInfoBuilder(Object unused) {
    }
}
