/*
 * Holds the views of the Spoiler form's layout for direct access by screen code. The constructor
 * stores each argument unchanged, so all views must come from one inflated layout. Two pairs share
 * a type, the radio buttons and the switches. Swapping either pair would still compile but would
 * bind the wrong views.
 */
package com.zalteria.app.spoirlerly.databinding;

import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of fragment_spoiler. */
public final class SpoilerBinding {
    /**
     * The layout's top view, the one to return as the screen's content.
     */
    public final CoordinatorLayout root;
    public final MaterialAutoCompleteTextView autoSpoilerWarning;
    public final MaterialButton btnMakeSpoiler;
    public final MaterialRadioButton radioButton1;
    public final MaterialRadioButton radioButton2;
    /**
     * The group that holds the separator choice, with radioButton1 and radioButton2 declared
     * alongside it.
     */
    public final RadioGroup radioGroupSeparator;
    public final TextInputEditText spoilerMessage;
    public final SwitchMaterial switchIosCompat;
    public final SwitchMaterial switchRot13;
    /**
     * The two text input layouts can show an error next to the message and the warning fields.
     */
    public final TextInputLayout tilSpoilerMessage;
    public final TextInputLayout tilSpoilerWarning;

    public SpoilerBinding(CoordinatorLayout root, MaterialAutoCompleteTextView autoSpoilerWarning, MaterialButton btnMakeSpoiler,
                          MaterialRadioButton radioButton1, MaterialRadioButton radioButton2, RadioGroup radioGroupSeparator,
                          TextInputEditText spoilerMessage, SwitchMaterial switchIosCompat, SwitchMaterial switchRot13,
                          TextInputLayout tilSpoilerMessage, TextInputLayout tilSpoilerWarning) {
        this.root = root;
        this.autoSpoilerWarning = autoSpoilerWarning;
        this.btnMakeSpoiler = btnMakeSpoiler;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioGroupSeparator = radioGroupSeparator;
        this.spoilerMessage = spoilerMessage;
        this.switchIosCompat = switchIosCompat;
        this.switchRot13 = switchRot13;
        this.tilSpoilerMessage = tilSpoilerMessage;
        this.tilSpoilerWarning = tilSpoilerWarning;
    }
}
