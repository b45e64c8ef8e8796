/*
 * Hides the soft keyboard when the watched view loses focus, using that view's window token.
 * Gaining focus does nothing.
 */
package rot13;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalteria.app.spoilerly.ui.rot13.Rot13Fragment;

/** Hides the keyboard when the input field loses focus. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    private final Rot13Fragment fragment;

    public FocusChangeListener(Rot13Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager keyboard = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A flags value of 0 hides the keyboard whether it was opened implicitly or
            // explicitly.
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
