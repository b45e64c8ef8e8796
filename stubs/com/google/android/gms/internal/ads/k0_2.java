/* Stand-in for the ads SDK (not served): OMID ad session type. */
package com.google.android.gms.internal.ads;

public enum k0_2 {
    HTML, JAVASCRIPT
}
