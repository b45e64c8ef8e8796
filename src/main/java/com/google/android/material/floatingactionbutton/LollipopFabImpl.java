/*
 * A FloatingActionButton implementation that lets the platform render shadows from the view's own
 * elevation and translationZ, driven by a StateListAnimator. The base-class hooks for drawable
 * state, ripple color and rotation therefore do nothing here. onElevationsChanged rebuilds the
 * animator whenever the elevation values change, and padding follows compat padding or
 * accessibility bounds.
 */
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;
import java.util.List;

/* Custom Floating Action Button implementation */
public class LollipopFabImpl extends FloatingActionButtonImplBase {

    public LollipopFabImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public float getElevation() {
        // The view itself carries the elevation, so it is read back directly rather than from a
        // stored field.
        return view.getElevation();
    }

    @Override
    public void jumpDrawableToCurrentState() {
    }

    @Override
    public void onCompatShadowChanged() {
        // Only the padding depends on the compat shadow setting here, so toggling it just
        // refreshes the padding.
        updatePadding();
    }

    @Override
    public void onDrawableStateChanged(int[] viewState) {
    }

    @Override
    public void onElevationsChanged(
            float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // A StateListAnimator plays the first entry whose state set matches, so the order below
        // matters. Pressed comes first, then hover or focus, then plain enabled, and last the
        // empty set, which matches any remaining state.
        StateListAnimator stateListAnimator = new StateListAnimator();

        // Animate elevation and translationZ based on state
        stateListAnimator.addState(
                FloatingActionButtonImplBase.PRESSED_ENABLED_STATE_SET,
                createShadowAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(
                FloatingActionButtonImplBase.HOVERED_FOCUSED_ENABLED_STATE_SET,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                FloatingActionButtonImplBase.FOCUSED_ENABLED_STATE_SET,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                FloatingActionButtonImplBase.HOVERED_ENABLED_STATE_SET,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        {
            // In the resting enabled state, elevation is set at once and translationZ then settles
            // back to 0 over 100 ms.
            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animations = new ArrayList<>();
            animations.add(
                    ObjectAnimator.ofFloat(view, "elevation", elevation)
                            .setDuration(0));
            // On API 24 and lower, an extra 100 ms step holds translationZ at its current value
            // before it drops to 0, so the resting transition lasts 200 ms there.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                animations.add(
                        ObjectAnimator.ofFloat(
                                view,
                                View.TRANSLATION_Z,
                                view.getTranslationZ())
                                .setDuration(100));
            }
            animations.add(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0)
                            .setDuration(100));
            animatorSet.playSequentially(
                    animations.toArray(new Animator[0]));
            animatorSet.setInterpolator(FloatingActionButtonImplBase.ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(FloatingActionButtonImplBase.ENABLED_STATE_SET, animatorSet);
        }
        {
            // The empty set matches everything the earlier entries missed, such as a disabled
            // button, and drops elevation and translationZ to 0.
            stateListAnimator.addState(
                    FloatingActionButtonImplBase.EMPTY_STATE_SET,
                    createShadowAnimator(0, 0));
        }
        view.setStateListAnimator(stateListAnimator);
        // The new shadow can change the insets, so padding is recomputed under the same condition
        // that getPadding uses to return nonzero insets.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    /**
     * Builds one state's transition: elevation jumps to its target (duration 0) while translationZ
     * animates to its target over 100 ms in parallel. For example, the pressed state uses
     * (elevation, pressedTranslationZ).
     */
    public final Animator createShadowAnimator(float shadowElevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet
                .play(ObjectAnimator.ofFloat(view, "elevation", shadowElevation)
                        .setDuration(0))
                .with(
                        ObjectAnimator.ofFloat(
                                view,
                                View.TRANSLATION_Z,
                                translationZ)
                                .setDuration(100));
        animatorSet.setInterpolator(FloatingActionButtonImplBase.ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }

    @Override
    public boolean shouldAddPadding() {
        // Padding is needed when compat padding is on, or when the bounds are not expanded for
        // accessibility.
        return shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }

    @Override
    public void updateFromViewRotation() {
    }

    @Override
    public void setRippleColor(ColorStateList rippleColor) {
    }

    @Override
    public void getPadding(Rect rect) {
        // Compat padding defers to the base computation, and bounds expanded for accessibility
        // give zero insets on every side.
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (!shouldExpandBoundsForA11y()) {
            int minPadding = (0 - view.getSizeDimension()) / 2;
            rect.set(
                    minPadding,
                    minPadding,
                    minPadding,
                    minPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }
}
