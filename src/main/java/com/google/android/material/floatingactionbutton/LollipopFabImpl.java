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
public class LollipopFabImpl extends d_2 {

    public LollipopFabImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public float c() {
        return s.getElevation();
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
        s();
    }

    @Override
    public void i(int[] viewState) {
    }

    @Override
    public void j(
            float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        StateListAnimator stateListAnimator = new StateListAnimator();

        // Animate elevation and translationZ based on state
        stateListAnimator.addState(
                d_2.y,
                createShadowAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(
                d_2.z,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                d_2.A,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        stateListAnimator.addState(
                d_2.B,
                createShadowAnimator(elevation, hoveredFocusedTranslationZ));
        {
            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animations = new ArrayList<>();
            animations.add(
                    ObjectAnimator.ofFloat(s, "elevation", elevation)
                            .setDuration(0));
            // Elevation snaps at once, then translationZ goes to 0 over 100 ms; on API 24 and
            // lower a 100 ms hold at the current translationZ is played first.
            if (Build.VERSION.SDK_INT <= 24) {
                animations.add(
                        ObjectAnimator.ofFloat(
                                s,
                                View.TRANSLATION_Z,
                                s.getTranslationZ())
                                .setDuration(100));
            }
            animations.add(
                    ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, 0)
                            .setDuration(100));
            animatorSet.playSequentially(
                    animations.toArray(new Animator[0]));
            animatorSet.setInterpolator(d_2.x);
            stateListAnimator.addState(d_2.C, animatorSet);
        }
        {
            // Added last, so it applies only when none of the earlier state sets matches.
            stateListAnimator.addState(
                    d_2.D,
                    createShadowAnimator(0, 0));
        }
        s.setStateListAnimator(stateListAnimator);
        if (o()) {
            s();
        }
    }

    /**
     * Elevation jumps with duration 0 while translationZ runs alongside it over 100 ms, both
     * sharing the same interpolator.
     */
    public final Animator createShadowAnimator(float shadowElevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet
                .play(ObjectAnimator.ofFloat(s, "elevation", shadowElevation)
                        .setDuration(0))
                .with(
                        ObjectAnimator.ofFloat(
                                s,
                                View.TRANSLATION_Z,
                                translationZ)
                                .setDuration(100));
        animatorSet.setInterpolator(d_2.x);
        return animatorSet;
    }

    @Override
    public boolean o() {
        return t.isCompatPaddingEnabled() || !q();
    }

    @Override
    public void r() {
    }

    @Override
    public void n(ColorStateList rippleColor) {
    }

    @Override
    public void d(Rect rect) {
        if (t.isCompatPaddingEnabled()) {
            super.d(rect);
        } else if (!q()) {
            // Gives a negative inset on every side. With a size of 57, (0 - 57) / 2 truncates
            // toward zero, giving -28.
            int minPadding = (0 - s.getSizeDimension()) / 2;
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
