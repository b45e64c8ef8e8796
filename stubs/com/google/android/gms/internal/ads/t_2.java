/* Stand-in for the ads SDK (not served): creative info of an ad; j is its creative type. */
package com.google.android.gms.internal.ads;

public final class t_2 {
    public final String j;

    public t_2(String j) {
        this.j = j;
    }
}
