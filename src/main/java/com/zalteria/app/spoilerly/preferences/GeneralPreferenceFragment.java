package com.zalteria.app.spoilerly.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.zalteria.app.spoirlerly.R;

import settings.ThemeChangeListener;

/**
 * Settings screen for general options; hooks theme changes so a new choice applies at once.
 */
public final class GeneralPreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void c0(View view, Bundle bundle) {
        super.c0(view, bundle);

        String prefKey = F(R.string.pref_app_theme_key);
        // The lookup returns null if the XML has no preference with this key, so the listener is
        // attached only when it is found.
        Preference themeList = (ListPreference) e(prefKey);
        if (themeList != null) {
            themeList.n = ThemeChangeListener.INSTANCE;
        }
    }

    @Override
    public void y0(Bundle bundle, String rootKey) {
        z0(R.xml.preferences_general, rootKey);
        // Called with true right after the preferences are inflated from XML.
        t0(true);
    }
}
