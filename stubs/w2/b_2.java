/* Stand-in for the ads SDK (not served): wraps an object for the SDK client. */
package w2;

public final class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
