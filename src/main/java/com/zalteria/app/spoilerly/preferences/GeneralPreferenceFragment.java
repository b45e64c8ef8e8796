/*
 * Shows the general settings screen from R.xml.preferences_general. After the view exists, it
 * routes changes of the theme list preference through ThemeChangeListener.
 */
package com.zalteria.app.spoilerly.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.zalteria.app.spoirlerly.R;

import settings.ThemeChangeListener;

public final class GeneralPreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        String prefKey = getString(R.string.pref_app_theme_key);
        // findPreference returns null when the key is not in the inflated XML; the listener is
        // attached only when the list exists.
        ListPreference themeList = findPreference(prefKey);
        if (themeList != null) {
            themeList.setOnPreferenceChangeListener(ThemeChangeListener.INSTANCE);
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_general, rootKey);
        setHasOptionsMenu(true);
    }
}
