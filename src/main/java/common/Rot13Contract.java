package common;

import android.content.Context;

import java.util.HashMap;

import mvp.BasePresenter;

/** The ROT13 screen's presenter and the calls it makes on its view. */
public abstract class Rot13Contract extends BasePresenter<Rot13Contract.ViewCallbacks> {

    /**
     * Rot13Presenter calls submitInput on valid input, and otherwise calls showAssertions with its
     * map.
     */
    public interface ViewCallbacks {
        void submitInput();

        void showAssertions(HashMap<String, Assertion> assertionList);
    }

    protected Rot13Contract(Context context) {
        super(context);
    }
}
