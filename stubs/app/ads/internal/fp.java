/* Stand-in for the ads SDK (not served): the SDK's flags. */
package app.ads.internal;

import android.content.Context;

public final class fp {
    public static final zo<Boolean> j3 = new zo<>("init_functionality", false);

    /** No flag source is read here: the flags keep their defaults or the values put in FlagRegistry. */
    public static void a(Context context) {
    }
}
