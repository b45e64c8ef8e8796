/* Stand-in for the ads SDK (not served): the configuration of an OMID session. */
package app.ads.internal;

import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.o0_2;

public final class OmidSessionConfig<T> {
    public final l0_2 creativeType;
    public final n0_2 impressionType;
    public final o0_2 impressionOwner;
    public final o0_2 videoEventsOwner;

    public OmidSessionConfig(l0_2 creativeType, n0_2 impressionType, o0_2 impressionOwner, o0_2 videoEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.videoEventsOwner = videoEventsOwner;
    }
}
