/* Stand-in for the ads SDK (not served): parcel helpers. */
package app.ads.internal;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtil {
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
