/*
 * Acts as the suspending collector of the cipher button's click flow. Each emitted click passes
 * the input's current text to the fragment's presenter for submit.
 */
package rot13;

import com.zalteria.app.spoilerly.ui.rot13.Rot13Fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Submits the input on each cipher button click that reaches it. */
public final class CipherClickCollector implements Function2<Unit, Continuation<? super Unit>, Object> {
    private final Rot13Fragment fragment;

    public CipherClickCollector(Rot13Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Unit click, Continuation<? super Unit> continuation) {
        fragment.getHelper().submit(String.valueOf(fragment.binding.edSourceContent.getText()));
        // It never suspends, so it returns Unit straight away instead of the suspension marker.
        return Unit.INSTANCE;
    }
}
