/* Stand-in for the ads SDK (not served): a request configuration. */
package z1;

import java.util.List;

public final class l_2 {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> testDeviceIds;

    public l_2(int a, int b, String c, List<String> testDeviceIds) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.testDeviceIds = testDeviceIds;
    }
}
