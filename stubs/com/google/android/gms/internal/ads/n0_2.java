/* Stand-in for the ads SDK (not served): OMID impression type. */
package com.google.android.gms.internal.ads;

public enum n0_2 {
    BEGIN_TO_RENDER, DEFINED_BY_JAVASCRIPT, ONE_PIXEL, UNSPECIFIED
}
