/*
 * Receives the input text, re-checks it through the presenter and shows the resulting error on the
 * input layout.
 */
package rot13;

import com.zalteria.app.spoilerly.ui.rot13.Rot13Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows or clears the input field's error as the user types. */
public final class ContentChangeListener implements Function1<String, Unit> {
    private final Rot13Fragment fragment;

    public ContentChangeListener(Rot13Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String text) {
        Rot13Presenter presenter = fragment.getHelper();
        presenter.setContent(text);
        // setContent has just stored an assertion for this field, so getAssertion cannot be null
        // here. Valid text passes an empty message.
        fragment.binding.tilSourceContent.setError(presenter.getAssertion(Rot13Presenter.FIELD_ROT13_CONTENT).message);
        return Unit.INSTANCE;
    }
}
