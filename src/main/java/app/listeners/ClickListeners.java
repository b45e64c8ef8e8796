/*
 * Holds a shared dialog button listener whose only action is to dismiss the dialog it was clicked
 * in.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ClickListeners {
    public static final DialogInterface.OnClickListener OK_BUTTON = (dialog, which) -> dialog.dismiss();

    private ClickListeners() {
    }
}
