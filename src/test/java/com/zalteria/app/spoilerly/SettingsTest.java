/*
 * Robolectric tests for the settings activity, its general preferences, the theme change listener
 * and the asset text dialog. Each test gets a SettingsActivity already taken through setup by the
 * controller field. shown() idles the main looper and returns whatever preference fragment sits in
 * the settings container, so it reflects the current sub-screen after navigation. openGeneral()
 * clicks the general header and returns the fragment that replaced it, and about() shows a
 * FileTextDialog built from explicit arguments.
 */
package com.zalteria.app.spoilerly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.zalteria.app.aboutscreen.FileTextDialog;
import com.zalteria.app.spoilerly.preferences.GeneralPreferenceFragment;
import com.zalteria.app.spoilerly.preferences.SettingsActivity;
import com.zalteria.app.spoirlerly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import settings.ThemeChangeListener;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();

    private PreferenceFragmentCompat shown() {
        Screens.idle();
        return (PreferenceFragmentCompat) controller.get().getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    private GeneralPreferenceFragment openGeneral() {
        shown().findPreference("general_header").performClick();
        return (GeneralPreferenceFragment) shown();
    }

    @Test
    public void generalSettingsApplyAtOnce() {
        SettingsActivity activity = controller.get();
        // The up arrow must already show on the first screen.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        GeneralPreferenceFragment general = openGeneral();
        assertEquals("General", activity.getTitle().toString());
        ((SwitchPreferenceCompat) general.findPreference(activity.getString(R.string.pref_uppercase_key))).performClick();
        assertTrue(MyApplication.getPrefs().isUppercase());
        ListPreference theme = general.findPreference(activity.getString(R.string.pref_app_theme_key));
        // Picks whichever of night yes and night no is not current, so setting it is sure to
        // change the mode and the assertion cannot pass by default.
        int other = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES;
        String value = other == AppCompatDelegate.MODE_NIGHT_YES ? "MODE_NIGHT_YES" : "MODE_NIGHT_NO";
        // The change listener runs first, and the value is stored only if the listener accepts it,
        // the order a list preference follows when an entry is picked.
        if (theme.callChangeListener(value)) {
            theme.setValue(value);
        }
        assertEquals(other, AppCompatDelegate.getDefaultNightMode());
        // What is stored under the theme key must be the chosen string, not the mode number.
        assertEquals(value, MyApplication.getPrefs().preferences.getString(activity.getString(R.string.pref_app_theme_key), null));
    }

    @Test
    public void backPopsTheSubScreenThenFinishes() {
        SettingsActivity activity = controller.get();
        openGeneral();
        // The first back press pops the general sub-screen and restores the "Settings" title
        // without finishing. Navigating up from the header screen then finishes with RESULT_OK.
        activity.onBackPressed();
        assertTrue(shown() instanceof SettingsActivity.HeaderFragment);
        assertEquals("Settings", activity.getTitle().toString());
        assertFalse(activity.isFinishing());
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void titleSurvivesRecreation() {
        openGeneral();
        // recreate() gives a new activity instance, read again through controller.get(), and the
        // title must still be "General".
        controller.recreate();
        assertEquals("General", controller.get().getTitle().toString());
    }

    @Test
    public void themeListenerMapsEachValue() {
        Preference preference = new Preference(controller.get());
        // Each value must be accepted by the listener and set the matching mode at once, with
        // MODE_DEFAULT_SYSTEM mapping to follow-system.
        String[] values = {"MODE_NIGHT_NO", "MODE_DEFAULT_SYSTEM", "MODE_NIGHT_YES"};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_YES};
        for (int i = 0; i < values.length; i++) {
            assertTrue(ThemeChangeListener.INSTANCE.onPreferenceChange(preference, values[i]));
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
        }
    }

    @Test
    public void aboutHeaderShowsTheAppIcon() {
        shown();
        ImageView icon = controller.get().findViewById(R.id.about_app_icon);
        // Compares the resource the drawable was created from, not its pixels.
        assertEquals(R.drawable.ic_launcher_round, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * Puts ARG_TITLE only when a title is given, and always puts ARG_KEY_FILE. showNow commits
     * synchronously, so getDialog returns the built AlertDialog at once.
     */
    private AlertDialog about(String title, String file) {
        Bundle args = new Bundle();
        if (title != null) {
            args.putString("ARG_TITLE", title);
        }
        args.putString("ARG_KEY_FILE", file);
        FileTextDialog dialog = new FileTextDialog();
        dialog.setArguments(args);
        dialog.showNow(controller.get().getSupportFragmentManager(), "about");
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void fileTextDialogShowsTheAssetWithLinks() {
        AlertDialog dialog = about("About", "about.html");
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("Makes spoiler messages"));
        // The asset's links must become URL spans, made clickable through LinkMovementMethod.
        assertTrue(((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length > 0);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals("About", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Without ARG_TITLE, the title view still exists and its text is empty.
        assertEquals("", ((TextView) about(null, "about.html").findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void fileTextDialogPassesOnAMissingAsset() {
        // For an asset that does not exist, the IOException must come up out of showNow instead of
        // being caught by the dialog.
        assertThrows(IOException.class, () -> about("About", "missing.html"));
    }
}
