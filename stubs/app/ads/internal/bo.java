/* Stand-in for the ads SDK (not served): the settings manager that MyApplication starts. */
package app.ads.internal;

import android.content.Context;

import java.util.ArrayList;

import z1.l_2;

public final class bo {
    private static bo instance;
    public final Object b = new Object();
    public xm c;
    public boolean d;
    public boolean e;
    public l_2 f = new l_2(-1, -1, null, new ArrayList<>());
    public ze0 g;

    public static synchronized bo a() {
        if (instance == null) {
            instance = new bo();
        }
        return instance;
    }

    public void c(Context context) {
        c = new xm(context);
    }

    public String b() {
        return c == null ? "" : c.version;
    }
}
