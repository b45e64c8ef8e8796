/* Stand-in for the ads SDK (not served): a repeated field of a message: a list that can be made immutable. */
package app.ads.internal;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Only add(E) and addAll(Collection) refuse a frozen list here; set, remove, clear and the indexed
 * adds still change it, unlike protobuf's lists, which throw on every mutator.
 */
public class ProtoList<E> extends ArrayList<E> {
    private boolean modifiable = true;

    public boolean isModifiable() {
        return modifiable;
    }

    public void makeImmutable() {
        modifiable = false;
    }

    /** A modifiable copy with room for the given number of elements. */
    public ProtoList<E> withCapacity(int capacity) {
        ProtoList<E> copy = new ProtoList<>();
        copy.ensureCapacity(capacity);
        copy.addAll(this);
        return copy;
    }

    @Override
    public boolean add(E element) {
        checkModifiable();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        checkModifiable();
        return super.addAll(elements);
    }

    private void checkModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
