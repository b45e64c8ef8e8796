/* Stand-in for the ads SDK (not served): the flag values: a stored value, else the flag's default. */
package app.ads.internal;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Values values = new Values();

    public static final class Values {
        private final Map<Flag<?>, Object> stored = new HashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(Flag<T> flag) {
            return stored.containsKey(flag) ? (T) stored.get(flag) : flag.defaultValue;
        }

        public <T> void put(Flag<T> flag, T value) {
            stored.put(flag, value);
        }
    }
}
