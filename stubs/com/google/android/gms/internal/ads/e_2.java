/* Stand-in for the ads SDK (not served): argument checks. */
package com.google.android.gms.internal.ads;

public final class e_2 {
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
