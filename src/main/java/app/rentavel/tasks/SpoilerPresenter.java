/*
 * Validates the Spoiler form through the base presenter's per-field assertions. Each setter
 * records one field's state under its own key. submit then either moves the view to the preview or
 * hands it every recorded assertion. The view field must be assigned before submit is called.
 */
package app.rentavel.tasks;

import android.content.Context;

import com.zalteria.app.spoirlerly.R;

import mvp.BasePresenter;

/** Checks the Spoiler form: both the warning and the message are needed. */
public final class SpoilerPresenter extends BasePresenter<BasePresenter.PresenterView> {

    public SpoilerPresenter(Context context) {
        super(context);
    }

    public void setWarning(String warning) {
        check("FIELD_WARNING", warning, R.string.error_empty_warning);
    }

    public void setMessage(String message) {
        check("FIELD_CONTENT", message, R.string.error_empty_message);
    }

    /**
     * Only fields already passed through a setter are judged. With no setter called, isValid finds
     * no messages and the preview opens.
     */
    public void submit() {
        if (isValid()) {
            view.goToPreview();
        } else {
            view.showAssertions(assertions);
        }
    }
}
