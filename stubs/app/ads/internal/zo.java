/* Stand-in for the ads SDK (not served): a flag of the SDK. */
package app.ads.internal;

public final class zo<T> extends Flag<T> {
    public zo(String name, T defaultValue) {
        super(name, defaultValue);
    }
}
