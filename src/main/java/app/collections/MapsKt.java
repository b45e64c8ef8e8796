/*
 * Puts each pair into the given map with first as key and second as value, in iteration order, so
 * a later pair with an equal key replaces the earlier value.
 */
package app.collections;

import java.util.Map;

import app.core.MapsBase;
import app.tuples.ValuePair;

public class MapsKt extends MapsBase {

    public static final <K, V, M extends Map<? super K, ? super V>> M putAllPairs(
            Iterable<? extends ValuePair<? extends K, ? extends V>> $this$putAll,
            M $this$use) {
        for (ValuePair<? extends K, ? extends V> pair : $this$putAll) {
            $this$use.put(pair.first, pair.second);
        }
        return $this$use;
    }
}
