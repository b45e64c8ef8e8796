/*
 * Handles the preview toolbar's copy and share items, using the text currently shown in the
 * preview. Copy puts the text on the clipboard as plain text labelled spoiler and shows a short
 * toast. Share sends it as plain text through the system chooser. Any other item returns false.
 */
package listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalteria.app.spoilerly.ui.rentavel.SpoilerPreviewFragment;
import com.zalteria.app.spoirlerly.R;

import ui.ext.PromptExtKt;

/** The preview's menu: copy the spoiler to the clipboard, or share it. */
public final class PreviewMenuListener implements Toolbar.OnMenuItemClickListener {
    private final SpoilerPreviewFragment fragment;

    public PreviewMenuListener(SpoilerPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Context context = fragment.requireContext();
        // Read once before the branches, so both actions use the same text.
        String text = String.valueOf(fragment.binding.spoilerText.getText());
        if (item.getItemId() == R.id.action_copy) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // setPrimaryClip replaces whatever the clipboard held before.
            clipboard.setPrimaryClip(ClipData.newPlainText("spoiler", text));
            PromptExtKt.showToast(context, context.getText(R.string.cipher_copy_to_clipboard));
            return true;
        }
        if (item.getItemId() == R.id.action_share) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            // createChooser makes the system ask which app to use each time, even when a default
            // is set.
            fragment.startActivity(Intent.createChooser(send, context.getText(R.string.action_share)));
            return true;
        }
        return false;
    }
}
