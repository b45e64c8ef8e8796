package app.collections;

import java.util.Collection;

import app.common.IterablesBase;

public class IterablesKt extends IterablesBase {

    // A Collection gives its size; any other iterable gives the supplied fallback value.
    public static final <T> int sizeOf(Iterable<? extends T> iterable, int value) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : value;
    }
}
