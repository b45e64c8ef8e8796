/*
 * Unit tests for the join, map-filling and size helpers, each calling the helper directly on
 * literal lists and checking the exact result. The join wrapper fixes everything but the limit and
 * the transform, so each join case varies only those two.
 */
package app.collections;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.functions.UnaryFunction;
import app.tuples.ValuePair;

public class CollectionsTest {

    /**
     * Fixes ", " as separator, square brackets and "..." as truncation marker. A negative limit
     * means no limit, as the -1 cases show, and a null transform leaves each element's own text,
     * with null printed as "null".
     */
    private static String join(Iterable<?> items, int limit, UnaryFunction<Object, CharSequence> transform) {
        return JoinKt.joinToBuffer(items, new StringBuilder(), ", ", "[", "]", limit, "...", transform).toString();
    }

    @Test
    public void joinToBufferTruncatesPastTheLimit() {
        assertEquals("[a, b, ...]", join(asList("a", "b", "c"), 2, null));
        assertEquals("[a, b]", join(asList("a", "b"), 2, null));
        assertEquals("[a, b, c]", join(asList("a", "b", "c"), -1, null));
        // With limit 0 and one element, nothing fits, so only the marker shows. The empty list on
        // the next line gets no marker, because nothing was cut.
        assertEquals("[...]", join(asList("a"), 0, null));
        assertEquals("[]", join(Collections.emptyList(), 0, null));
    }

    @Test
    public void joinToBufferAppendsEachKindOfElement() {
        assertEquals("[null, sb, c, 42]", join(asList(null, new StringBuilder("sb"), 'c', 42), -1, null));
        assertEquals("[<a>, <b>]", join(asList("a", "b"), -1, element -> "<" + element + ">"));
    }

    @Test
    public void putAllPairsLetsTheLaterPairWin() {
        Map<String, Integer> map = new HashMap<>();
        // Key "a" comes twice, so the later pair (a,3) must overwrite (a,1), leaving two keys. The
        // map passed in must also be the one returned.
        Map<String, Integer> result = MapsKt.putAllPairs(asList(new ValuePair<>("a", 1), new ValuePair<>("b", 2), new ValuePair<>("a", 3)), map);
        assertSame(map, result);
        assertEquals(Integer.valueOf(3), map.get("a"));
        assertEquals(2, map.size());
        assertEquals(3, IterablesKt.sizeOf(asList(1, 2, 3), 0));
    }
}
