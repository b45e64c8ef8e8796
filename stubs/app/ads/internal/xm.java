/* Stand-in for the ads SDK (not served): the SDK client; keeps what it is given. */
package app.ads.internal;

import android.content.Context;

import w2.b_2;

public final class xm {
    public final String version = "stand-in-1.0";
    public final Context context;
    public mx listener;
    public boolean initialized;
    public lo requestConfiguration;

    public xm(Context context) {
        this.context = context;
    }

    public void D1(mx listener) {
        this.listener = listener;
    }

    public void b() {
        initialized = true;
    }

    public void T1(String appId, b_2<?> wrapper) {
    }

    public void v1(lo parcel) {
        requestConfiguration = parcel;
    }
}
