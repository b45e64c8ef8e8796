/* Stand-in for the ads SDK (not served): the SDK's log. */
package p;

import android.util.Log;

public final class b_2 {
    public static void w(String message) {
        Log.w("Ads", message);
    }

    public static void x(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void A(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
