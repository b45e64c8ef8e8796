/* Stand-in for the ads SDK (not served): checks of an OMID session configuration. */
package omidcheck;

import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.o0_2;

public final class OmidChecks {
    /** A session needs an impression owner. */
    public static void validateConfig(o0_2 impressionOwner, l0_2 creativeType, n0_2 impressionType) {
        if (impressionOwner == o0_2.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
    }
}
