/*
 * Hosts the settings screens in the R.id.settings container, starting from HeaderFragment. Tapping
 * a preference that names a fragment replaces the current screen, pushes it on the back stack and
 * sets the title to the preference's title. That title is saved in onSaveInstanceState and
 * restored in onCreate. Up and Back both pop one screen, or finish with RESULT_OK when none is
 * left.
 */
package com.zalteria.app.spoilerly.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.zalteria.app.spoirlerly.R;

import settings.BackStackListener;

/**
 * Actividad principal para el uso de las configuraciones
 */
public final class SettingsActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /**
     * Bundle key under which the current title survives recreation.
     */
    private static final String STATE_TITLE = "settingsActivityTitle";

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat preferenceFragment, Preference pref) {
        // Instantiate the new Fragment
        // pref.getFragment() holds the fragment class name; it is instantiated through the fragment factory
        // with this activity's class loader.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), pref.getFragment());
        // The preference's extras become the new fragment's arguments, and the calling fragment is
        // set as its target with request code 0.
        fragment.setArguments(pref.getExtras());
        fragment.setTargetFragment(preferenceFragment, 0);
        // Replace the existing Fragment with the new Fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings, fragment)
                .addToBackStack(null)
                .commit();
        // Returning true tells the calling fragment the navigation was handled here.
        setTitle(pref.getTitle());
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // Only a first creation adds the header screen; on recreation the fragment manager
        // restores the fragments itself, so only the title needs restoring.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings, new HeaderFragment())
                    .commit();
        } else {
            setTitle(savedInstanceState.getCharSequence(STATE_TITLE));
        }
        BackStackListener listener = new BackStackListener(this);
        getSupportFragmentManager().addOnBackStackChangedListener(listener);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(STATE_TITLE, getTitle());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // popBackStackImmediate returns true when a screen was popped; only an empty back stack
        // ends the activity.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return true;
        }
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the same path as Up, so it pops a screen or finishes with
        // RESULT_OK; super.onBackPressed is not called.
        onSupportNavigateUp();
    }

    /**
     * Root settings screen, loaded from R.xml.header_preferences.
     */
    public static final class HeaderFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {
            setPreferencesFromResource(R.xml.header_preferences, rootKey);
        }
    }
}
