package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public class PreDrawRotationListener implements ViewTreeObserver.OnPreDrawListener {

    public final d_2 fab;

    public PreDrawRotationListener(d_2 fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        // Refresh the button only when its rotation has changed since the last draw
        d_2 fab = this.fab;
        float currentRotation = fab.s.getRotation();
        if (fab.m != currentRotation) {
            fab.m = currentRotation;
            fab.r();
        }

        // Returning true lets the current draw pass go ahead; returning false would cancel this
        // frame.
        return true;
    }
}
