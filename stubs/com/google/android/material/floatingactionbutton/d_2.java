/* Stand-in for Material's hidden FloatingActionButton implementation base (the served library does not expose it). */
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.shadow.ShadowViewDelegate;

public abstract class d_2 {
    public static final TimeInterpolator x = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;
    public static final int[] y = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] z = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] C = {android.R.attr.state_enabled};
    public static final int[] D = new int[0];

    public final FloatingActionButton s;
    public final ShadowViewDelegate t;
    /** Rotation seen at the last pre-draw. */
    public float m;
    public boolean ensureMinTouchTargetSize;

    public d_2(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        s = view;
        t = shadowViewDelegate;
        m = view.getRotation();
    }

    public abstract float c();

    public abstract void g();

    public abstract void h();

    public abstract void i(int[] viewState);

    public abstract void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract boolean o();

    public abstract void r();

    public abstract void n(ColorStateList rippleColor);

    public boolean q() {
        return ensureMinTouchTargetSize;
    }

    /** Shadow padding: the elevation, rounded up, on every side. */
    public void d(Rect rect) {
        int padding = (int) Math.ceil(c());
        rect.set(padding, padding, padding, padding);
    }

    public void s() {
        Rect rect = new Rect();
        d(rect);
        t.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
