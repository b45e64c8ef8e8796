/* Stand-in for the ads SDK (not served): the OMID SDK: inactive until activate() is called. */
package app.ads.internal;

import android.content.Context;

public final class OmidSdk {
    public boolean active;

    public void activate(Context context) {
        active = true;
    }
}
