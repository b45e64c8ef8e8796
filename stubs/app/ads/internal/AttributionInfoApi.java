/* Stand-in for the ads SDK (not served): the attribution info binder interface. */
package app.ads.internal;

import android.os.IInterface;

public interface AttributionInfoApi extends IInterface {
}
