/* Stand-in for the ads SDK (not served): a request configuration; d is the test device id list. */
package z1;

import java.util.List;

public final class l_2 {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public l_2(int a, int b, String c, List<String> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
