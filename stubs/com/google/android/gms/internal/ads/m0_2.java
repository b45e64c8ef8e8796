/* Stand-in for the ads SDK (not served): OMID obstruction purpose. */
package com.google.android.gms.internal.ads;

public enum m0_2 {
    NOT_VISIBLE
}
