package app.collections;

import java.util.Collection;

import app.common.IterablesBase;

public class IterablesKt extends IterablesBase {

    // The iterable is expected to be a Collection; the second argument is not used.
    public static final <T> int sizeOf(Iterable<? extends T> $this$use, int value) {
        // A non-Collection iterable throws ClassCastException here.
        return ((Collection<?>) $this$use).size();
    }
}
