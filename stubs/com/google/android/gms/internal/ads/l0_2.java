/* Stand-in for the ads SDK (not served): OMID creative type. */
package com.google.android.gms.internal.ads;

public enum l0_2 {
    HTML_DISPLAY, NATIVE_DISPLAY, VIDEO
}
