package app.collections;

import java.util.Collection;

import app.common.IterablesBase;

public class IterablesKt extends IterablesBase {

    // A Collection gives its size; any other iterable gives the supplied fallback value.
    public static final <T> int sizeOf(Iterable<? extends T> $this$use, int value) {
        return $this$use instanceof Collection ? ((Collection<?>) $this$use).size() : value;
    }
}
