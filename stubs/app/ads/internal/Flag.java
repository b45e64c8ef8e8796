/* Stand-in for the ads SDK (not served): a named flag with a default value; its value comes from FlagRegistry. */
package app.ads.internal;

public class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T getValue() {
        return FlagRegistry.INSTANCE.values.get(this);
    }
}
