package ext;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import ui.ext.AutoCompleteDebounceWatcher;

public final class TextDebounceExt {

    private TextDebounceExt() {
    }

    /** Runs the action with the view's text after each edit that stays unchanged for the delay. */
    public static void bind(TextView view, long delayMillis, Function1<String, Unit> action) {
        // Each bound view gets its own ref, shared with its watcher so every delayed run can see
        // the newest text.
        Ref.ObjectRef<String> latest = new Ref.ObjectRef<>();
        latest.element = "";
        view.addTextChangedListener(new AutoCompleteDebounceWatcher(latest, delayMillis, view, action));
    }
}
