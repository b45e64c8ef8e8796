/* Stand-in for the ads SDK (not served): the flags read by the OMID adapter. */
package app.ads.internal;

import android.content.Context;

public final class AdFlags {
    public static final Flag<Boolean> OMID_ENABLED = new Flag<>("omid_enabled", true);
    public static final Flag<Boolean> OMID_CHECK_ACTIVATION = new Flag<>("omid_check_activation", false);
    public static final Flag<Boolean> OMID_OBSTRUCTION_PURPOSE = new Flag<>("omid_obstruction_purpose", true);

    /** No flag source is read here: the flags keep their defaults or the values put in FlagRegistry. */
    public static void init(Context context) {
    }
}
