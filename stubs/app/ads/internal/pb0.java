/* Stand-in for the ads SDK (not served): the SDK's context holder. */
package app.ads.internal;

import android.content.Context;

public final class pb0 {
    public static pb0 l;
    public final int kind;
    public Context context;

    public pb0(int kind) {
        this.kind = kind;
    }

    public void x(Context context, String appId) {
        this.context = context;
    }
}
