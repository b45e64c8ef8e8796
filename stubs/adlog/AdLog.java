/* Stand-in for the ads SDK (not served): the SDK's log. */
package adlog;

import android.util.Log;

public final class AdLog {
    public static void log(String message) {
        Log.w("Ads", message);
    }
}
