/*
 * Holds the preview layout's root, toolbar and spoiler text view. PreviewMenuListener reads the
 * text to copy or share from spoilerText.
 */
package com.zalteria.app.spoirlerly.databinding;

import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/** View binding of fragment_spoiler_preview. */
public final class SpoilerPreviewBinding {
    /**
     * The top view, a LinearLayout, to return as the screen's content.
     */
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final MaterialTextView spoilerText;

    public SpoilerPreviewBinding(LinearLayout root, MaterialToolbar toolbar, MaterialTextView spoilerText) {
        this.root = root;
        this.toolbar = toolbar;
        this.spoilerText = spoilerText;
    }
}
