/*
 * Handles the toolbar menu for a fragment. One item opens the settings activity. Another shows a
 * dialog built from a title and a file name passed as arguments. Returning true marks a click as
 * consumed; any other item returns false so the toolbar can pass it on.
 */
package core;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zalteria.app.aboutscreen.FileTextDialog;
import com.zalteria.app.spoilerly.preferences.SettingsActivity;
import com.zalteria.app.spoirlerly.R;

/** The ROT13 screen's menu: settings, and the about text. */
public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    private final Fragment fragment;

    public MenuClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // The fragment's own context is required here, so this must run while the fragment is
            // attached.
            fragment.startActivity(new Intent(fragment.requireContext(), SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_about) {
            Bundle args = new Bundle();
            args.putString("ARG_TITLE", fragment.getString(R.string.action_about));
            args.putString("ARG_KEY_FILE", "about.html");
            FileTextDialog dialog = new FileTextDialog();
            dialog.setArguments(args);
            // The child fragment manager ties the dialog to this fragment's lifecycle, and "about"
            // is its tag.
            dialog.show(fragment.getChildFragmentManager(), "about");
            return true;
        }
        return false;
    }
}
