package mvp;

import android.content.Context;

import java.util.HashMap;

/** Keeps one assertion per form field; an empty message means the field is valid. */
public abstract class BasePresenter<V> {

    public interface PresenterView {
        void showAssertions(HashMap<String, Assertion> assertionList);

        void goToPreview();
    }

    public static final class Assertion {
        public final String message;

        public Assertion(String message) {
            this.message = message;
        }
    }

    /**
     * Must be set before submit, because the presenter calls it without a null check.
     */
    public V view;
    protected final Context context;
    /**
     * One entry per field key. A later check on the same field replaces the earlier entry.
     */
    protected final HashMap<String, Assertion> assertions = new HashMap<>();

    protected BasePresenter(Context context) {
        this.context = context;
    }

    public Assertion getAssertion(String field) {
        return assertions.get(field);
    }

    /** A null or blank value gets the error message, any other value an empty one. */
    protected void check(String field, String value, int errorRes) {
        // Whitespace alone counts as blank: "  " fails, while " a " passes.
        boolean blank = value == null || value.trim().isEmpty();
        assertions.put(field, new Assertion(blank ? context.getString(errorRes) : ""));
    }

    /**
     * True when no field has been checked yet, since there is no assertion to fail.
     */
    protected boolean isValid() {
        for (Assertion assertion : assertions.values()) {
            if (!assertion.message.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
