package ui.ext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Runs the action with the text once it has stayed unchanged for the delay; the ref holds the
 * latest text, so an edit made within the delay supersedes the earlier one.
 */
public final class AutoCompleteDebounceWatcher implements TextWatcher {
    private final Ref.ObjectRef<String> latest;
    private final long delayMillis;
    private final TextView view;
    private final Function1<String, Unit> action;

    public AutoCompleteDebounceWatcher(Ref.ObjectRef<String> latest, long delayMillis, TextView view, Function1<String, Unit> action) {
        this.latest = latest;
        this.delayMillis = delayMillis;
        this.view = view;
        this.action = action;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit captures its own text. Of quick edits a, ab, abc, only abc matches the latest
        // and runs.
        String text = String.valueOf(editable);
        latest.element = text;
        // Earlier posts are never removed. Each one runs on the view's thread after the delay and
        // skips itself once the text has changed.
        view.postDelayed(() -> {
            if (text.equals(latest.element)) {
                action.invoke(text);
            }
        }, delayMillis);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
