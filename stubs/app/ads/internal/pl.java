/* Stand-in for the ads SDK (not served): holder of the flag reader. */
package app.ads.internal;

public final class pl {
    public static final pl d = new pl();
    public final Reader c = new Reader();

    public static final class Reader {
        public <T> T a(zo<T> flag) {
            return flag.getValue();
        }
    }
}
