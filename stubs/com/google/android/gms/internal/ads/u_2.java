/* Stand-in for the ads SDK (not served): impression info of an ad; j is its impression type. */
package com.google.android.gms.internal.ads;

public final class u_2 {
    public final String j;

    public u_2(String j) {
        this.j = j;
    }
}
