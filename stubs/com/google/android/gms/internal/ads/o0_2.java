/* Stand-in for the ads SDK (not served): OMID owner. */
package com.google.android.gms.internal.ads;

public enum o0_2 {
    NATIVE, JAVASCRIPT, NONE
}
