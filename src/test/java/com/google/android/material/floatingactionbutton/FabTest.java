/*
 * Robolectric tests for the Lollipop floating action button implementation, the shadow painter's
 * colours and the pre-draw rotation listener. Each test builds a LollipopFabImpl through fab().
 * Its ShadowViewDelegate copies any shadow padding into shadowPadding, and its overridden
 * updateFromViewRotation only counts calls in redraws, so the tests read those two fields instead
 * of drawing. The shared button is created in a context wrapped with the app theme.
 */
package com.google.android.material.floatingactionbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.animation.StateListAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;

import com.google.android.material.shadow.ShadowViewDelegate;
import com.zalteria.app.spoirlerly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fab.PreDrawRotationListener;
import app.shadow.ShadowPainter;

@RunWith(RobolectricTestRunner.class)
public class FabTest {
    private final FloatingActionButton button = new FloatingActionButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    private final Rect shadowPadding = new Rect();
    private int redraws;

    /**
     * compatPadding is what the delegate reports from isCompatPaddingEnabled. minTouchTarget is
     * written straight into ensureMinTouchTargetSize, which the padding test shows decides between
     * a negative inset and no padding when compat padding is off.
     */
    private LollipopFabImpl fab(boolean compatPadding, boolean minTouchTarget) {
        LollipopFabImpl impl = new LollipopFabImpl(button, new ShadowViewDelegate() {
            public float getRadius() {
                return 0;
            }

            public void setShadowPadding(int left, int top, int right, int bottom) {
                shadowPadding.set(left, top, right, bottom);
            }

            public void setBackgroundDrawable(Drawable background) {
            }

            public boolean isCompatPaddingEnabled() {
                return compatPadding;
            }
        }) {
            @Override
            public void updateFromViewRotation() {
                redraws++;
            }
        };
        impl.ensureMinTouchTargetSize = minTouchTarget;
        return impl;
    }

    @Test
    public void shadowPainterColoursCarryAlphas68And20And0() {
        ShadowPainter painter = new ShadowPainter();
        // The base colour 0xFF336699 keeps its RGB part in all three colours. Only the alpha byte
        // changes, to 0x44 (68), 0x14 (20) and 0x00.
        painter.setBaseColor(0xFF336699);
        assertEquals(0x44336699, painter.primaryColor);
        assertEquals(0x14336699, painter.secondaryColor);
        assertEquals(0x00336699, painter.tertiaryColor);
    }

    @Test
    public void elevationsInstallAStateListAnimator() {
        StateListAnimator before = button.getStateListAnimator();
        fab(false, true).onElevationsChanged(4f, 6f, 8f);
        // Only the animator's identity is checked, not the states or values it holds.
        assertNotSame(before, button.getStateListAnimator());
    }

    @Test
    public void compatPaddingHandsTheShadowPaddingOn() {
        // With elevation 2.5 and a first elevation argument of 3, the expected padding is 3 on
        // each side.
        button.setElevation(2.5f);
        LollipopFabImpl compat = fab(true, true);
        compat.onElevationsChanged(3f, 5f, 9f);
        assertEquals(new Rect(3, 3, 3, 3), shadowPadding);
        // Clearing the rect first makes the second assertion prove that onCompatShadowChanged
        // itself pushes the padding again.
        shadowPadding.setEmpty();
        compat.onCompatShadowChanged();
        assertEquals(new Rect(3, 3, 3, 3), shadowPadding);
    }

    @Test
    public void paddingFollowsCompatPaddingAndTouchTarget() {
        Rect rect = new Rect();
        LollipopFabImpl compat = fab(true, true);
        compat.getPadding(rect);
        // With compat padding on, each side is the elevation rounded up to whole pixels, so an
        // elevation of 2.5 would give 3.
        int shadow = (int) Math.ceil(compat.getElevation());
        assertEquals(new Rect(shadow, shadow, shadow, shadow), rect);
        fab(false, false).getPadding(rect);
        // Without compat padding and without the touch-target rule, every side is minus half the
        // button size.
        int inset = -button.getSizeDimension() / 2;
        assertEquals(new Rect(inset, inset, inset, inset), rect);
        fab(false, true).getPadding(rect);
        assertEquals(new Rect(), rect);
    }

    @Test
    public void preDrawRefreshesOnlyWhenTheRotationChanged() {
        PreDrawRotationListener listener = new PreDrawRotationListener(fab(false, true));
        // The first call returns true and, with the rotation unchanged, triggers no refresh. After
        // rotating to 45 degrees, two calls give one refresh, so only a change since the last
        // handled rotation refreshes.
        assertTrue(listener.onPreDraw());
        assertEquals(0, redraws);
        button.setRotation(45f);
        listener.onPreDraw();
        listener.onPreDraw();
        assertEquals(1, redraws);
    }
}
