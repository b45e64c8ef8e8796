/* Stand-in for the ads SDK (not served): a visibility change of an ad view. */
package app.ads.internal;

import android.graphics.Rect;

public final class VisibilityEvent {
    public final boolean visible;
    public final Rect bounds;

    public VisibilityEvent(boolean visible, Rect bounds) {
        this.visible = visible;
        this.bounds = bounds;
    }
}
