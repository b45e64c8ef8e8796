/* Stand-in for the ads SDK (not served): wraps an object for the SDK boundary. */
package dynamic;

public final class ObjectHolder<T> implements WrappedObject {
    public final T value;

    public ObjectHolder(T value) {
        this.value = value;
    }

    public static Object unwrap(WrappedObject wrapped) {
        return wrapped instanceof ObjectHolder ? ((ObjectHolder<?>) wrapped).value : null;
    }
}
