/*
 * Keeps the FAB implementation's cached rotation in step with its view by comparing the two just
 * before each draw and calling the rotation update only on a change.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImplBase;

public class PreDrawRotationListener implements ViewTreeObserver.OnPreDrawListener {

    public final FloatingActionButtonImplBase fab;

    public PreDrawRotationListener(FloatingActionButtonImplBase fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        // Refresh the button only when its rotation has changed since the last draw
        float currentRotation = fab.view.getRotation();
        if (fab.rotation != currentRotation) {
            fab.rotation = currentRotation;
            fab.updateFromViewRotation();
        }

        // Returning true lets the pending draw proceed.
        return true;
    }
}
