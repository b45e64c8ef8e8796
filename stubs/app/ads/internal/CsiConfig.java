/* Stand-in for the ads SDK (not served): the CSI reporter's configuration. */
package app.ads.internal;

import android.content.Context;

import java.util.Map;

public final class CsiConfig {
    public final Context context;
    public final String afmaVersion;
    public final String slotId;
    public final Map<String, String> extras;

    public CsiConfig(Context context, String afmaVersion, String slotId, Map<String, String> extras) {
        this.context = context;
        this.afmaVersion = afmaVersion;
        this.slotId = slotId;
        this.extras = extras;
    }
}
