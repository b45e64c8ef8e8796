/* Stand-in for the ads SDK (not served): the parcel of a request configuration. */
package app.ads.internal;

import z1.l_2;

public final class lo {
    public final l_2 configuration;

    public lo(l_2 configuration) {
        this.configuration = configuration;
    }
}
