/* Stand-in for the ads SDK (not served): proxy of a remote attribution info. */
package app.ads.internal;

import android.os.IBinder;

public final class AttributionInfoProxy extends BinderProxyBase implements AttributionInfoApi {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 0);
    }
}
