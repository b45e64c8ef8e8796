/*
 * Shows an alert dialog whose title and asset file name come from the fragment arguments and whose
 * message is that asset's HTML. onCreateDialog reads the whole asset into a string, turns the HTML
 * into styled text, adds links for the patterns Linkify knows and builds the dialog. onStart then
 * makes the message view respond to link taps.
 */
package com.zalteria.app.aboutscreen;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;

import app.listeners.ClickListeners;
import app.text.TextEncodings;

public final class FileTextDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            if (getActivity() == null) {
                throw new IllegalStateException("Activity cannot be null");
            }
            Bundle arguments = requireArguments();
            String title = arguments.getString("ARG_TITLE");
            String fileName = arguments.getString("ARG_KEY_FILE", "");
            // A missing asset makes open throw an IOException, which leaves through sneakyThrow
            // unchanged.
            InputStream stream = requireContext().getAssets().open(fileName);
            Charset charset = TextEncodings.DEFAULT;
            Reader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            String text;
            try {
                StringWriter writer = new StringWriter();
                char[] chunk = new char[8192];
                while (true) {
                    // read returns -1 at end of input and may fill less than the whole chunk, so
                    // only the first read chars are written.
                    int read = reader.read(chunk);
                    if (read < 0) {
                        break;
                    }
                    writer.write(chunk, 0, read);
                }
                text = writer.toString();
            } catch (Throwable e) {
                // The reader is closed with e as the cause, so a failure while closing is attached
                // to e rather than hiding it, and e is then rethrown.
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            // With no earlier failure, a failure while closing is thrown itself.
            CloseableKt.closeFinally(reader, null);
            SpannableString message;
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24; older
            // versions take the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                message = new SpannableString(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                message = new SpannableString(Html.fromHtml(text));
            }
            // Linkify adds spans in place, so the parsed text is first wrapped in a
            // SpannableString.
            Linkify.addLinks(message, Linkify.ALL);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, ClickListeners.OK_BUTTON);
            return builder.create();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        TextView textView = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        if (textView == null) {
            return;
        }
        // Without LinkMovementMethod the link spans are drawn but taps do nothing. This runs in
        // onStart because the dialog is shown by then and its message view can be found.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Rethrows checked exceptions (e.g. from reading the asset) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
