/*
 * Holds direct references to the views of the ROT13 screen's layout, so screen code reaches them
 * without repeated lookups. The constructor only stores what it is given. Whoever builds it must
 * pass views from one inflated layout in the declared order, because the types alone would not
 * catch two swapped TextViews.
 */
package com.zalteria.app.spoirlerly.databinding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.zalteria.statelayout.StateLayout;

/** View binding of fragment_rot13. */
public final class Rot13Binding {
    /**
     * The layout's top view, the one to return as the screen's content.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final MaterialButton btnRot13Cipher;
    /**
     * The input whose text CipherClickCollector, EditorActionHandler and ContentChangeListener
     * read or check before a submit.
     */
    public final TextInputEditText edSourceContent;
    public final NestedScrollView mainScrollView;
    /**
     * Picks which of its children is visible through setState, by child index.
     */
    public final StateLayout stateLayoutRot13;
    /**
     * ContentChangeListener passes the current assertion message to this view's setError, so valid
     * text passes an empty message.
     */
    public final TextInputLayout tilSourceContent;
    public final MaterialToolbar toolbar;
    public final TextView tvCipherLabel;
    public final TextView tvFeatureSummary;
    /**
     * A separate output view, kept apart from the input field above.
     */
    public final MaterialTextView outputText;

    public Rot13Binding(CoordinatorLayout root, AppBarLayout appBarLayout, MaterialButton btnRot13Cipher, TextInputEditText edSourceContent,
                        NestedScrollView mainScrollView, StateLayout stateLayoutRot13, TextInputLayout tilSourceContent,
                        MaterialToolbar toolbar, TextView tvCipherLabel, TextView tvFeatureSummary, MaterialTextView outputText) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.btnRot13Cipher = btnRot13Cipher;
        this.edSourceContent = edSourceContent;
        this.mainScrollView = mainScrollView;
        this.stateLayoutRot13 = stateLayoutRot13;
        this.tilSourceContent = tilSourceContent;
        this.toolbar = toolbar;
        this.tvCipherLabel = tvCipherLabel;
        this.tvFeatureSummary = tvFeatureSummary;
        this.outputText = outputText;
    }
}
