package ext;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/** Hands the editor action id to the handler; the handler tells whether it consumed it. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    private final Function1<Integer, Boolean> handler;

    public EditorActionListener(Function1<Integer, Boolean> handler) {
        this.handler = handler;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The KeyEvent is dropped and only the action id reaches the handler. A null result would
        // throw on unboxing.
        return handler.invoke(actionId);
    }
}
