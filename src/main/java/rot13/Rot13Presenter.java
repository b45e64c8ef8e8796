/*
 * Validates the ROT13 input through the base presenter's per-field assertions. It then tells its
 * view either to run the cipher or to show the errors.
 */
package rot13;

import android.content.Context;

import com.zalteria.app.spoirlerly.R;

import common.Rot13Contract;

public final class Rot13Presenter extends Rot13Contract {
    public static final String FIELD_ROT13_CONTENT = "FIELD_ROT13_CONTENT";

    public Rot13Presenter(Context context) {
        super(context);
    }

    public void setContent(String content) {
        check(FIELD_ROT13_CONTENT, content, R.string.error_empty_content);
    }

    /** Runs the cipher on good input; shows the field's error otherwise. */
    public void submit(String content) {
        // Re-checking here means submit judges the text passed in, not an earlier value recorded
        // while typing.
        setContent(content);
        if (isValid()) {
            view.submitInput();
        } else {
            view.showAssertions(assertions);
        }
    }
}
