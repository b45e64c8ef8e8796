/*
 * Copies the fragment's output text to the system clipboard as plain text when the view is
 * long-pressed, with leading and trailing whitespace trimmed, then shows a confirmation toast.
 */
package app.rot13

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.zalteria.app.spoilerly.ui.rot13.Rot13Fragment
import com.zalteria.app.spoirlerly.R
import ui.ext.showToast

class ClipboardLongClickListener(
    private val fragment: Rot13Fragment,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // The !! assumes the fragment's binding is set, so the view must still exist when the long
        // press arrives.
        val text = fragment.binding!!.outputText.text.toString()
        val result = text.trim().toString()

        with(
            fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
        ) {
            setPrimaryClip(
                ClipData.newPlainText(
                    "clip_text",
                    result
                )
            )
        }

        fragment.requireContext().showToast(
            fragment.getText(R.string.cipher_copy_to_clipboard)
        )

        // Returning true marks the long press as consumed.
        return true
    }
}
