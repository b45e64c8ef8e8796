/*
 * Handles keyboard editor actions for the ROT13 input. Done submits the current text through the
 * presenter and reports the action as consumed.
 */
package rot13;

import android.view.inputmethod.EditorInfo;

import com.zalteria.app.spoilerly.ui.rot13.Rot13Fragment;

import kotlin.jvm.functions.Function1;

/** The keyboard's Done action submits the input, as the cipher button does. */
public final class EditorActionHandler implements Function1<Integer, Boolean> {
    private final Rot13Fragment fragment;

    public EditorActionHandler(Rot13Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke(Integer actionId) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Returning false leaves every other action to the view's default handling.
            return false;
        }
        fragment.getHelper().submit(String.valueOf(fragment.binding.edSourceContent.getText()));
        return true;
    }
}
