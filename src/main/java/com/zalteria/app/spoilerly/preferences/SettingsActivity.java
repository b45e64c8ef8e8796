package com.zalteria.app.spoilerly.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.m_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.zalteria.app.spoirlerly.R;

import java.util.ArrayList;

import settings.BackStackListener;

/**
 * Actividad principal para el uso de las configuraciones
 */
public final class SettingsActivity extends f.f_2 implements PreferenceFragmentCompat.e_2 {

    private static final String STATE_TITLE = "settingsActivityTitle";

    /**
     * Opens the sub-screen a header preference names, replacing the current fragment and adding to
     * the back stack so Back returns to the headers.
     */
    @Override
    public boolean g(PreferenceFragmentCompat preferenceFragment, Preference pref) {
        // Instantiate the new Fragment
        Bundle args = pref.f();
        // pref.w holds the fragment class name; it is instantiated through the fragment factory
        // with this activity's class loader.
        m_2 fragment = q().K().a(getClassLoader(), pref.w);
        fragment.r0(args);
        // The calling fragment is set as the target with request code 0.
        fragment.x0(preferenceFragment, 0);
        // Replace the existing Fragment with the new Fragment
        a0_2 fragmentManager = q();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.f(R.id.settings, fragment);
        transaction.c(null);
        transaction.d();
        // The title is set to the chosen header and saved in onSaveInstanceState, so it survives
        // recreation.
        setTitle(pref.q);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // On recreation the fragment manager restores the fragments itself; adding HeaderFragment
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            a0_2 fragmentManager = q();
            i0_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.f(R.id.settings, new HeaderFragment());
            transaction.d();
        } else {
            setTitle(savedInstanceState.getCharSequence(STATE_TITLE));
        }
        a0_2 fragmentManager = q();
        BackStackListener listener = new BackStackListener(this);
        // The listener list is created lazily, so it may be null on first use.
        if (fragmentManager.l == null) {
            fragmentManager.l = new ArrayList<>();
        }
        fragmentManager.l.add(listener);
        f.a_2 actionBar = u();
        if (actionBar != null) {
            actionBar.m(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(STATE_TITLE, getTitle());
    }

    @Override
    public boolean w() {
        // If a fragment can be popped, navigation stays inside the activity; only at the root does
        // it finish with RESULT_OK.
        if (q().V()) {
            return true;
        }
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
        return super.w();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as Up, so both pop sub-screens first.
        w();
    }

    public static final class HeaderFragment extends PreferenceFragmentCompat {

        @Override
        public void y0(Bundle bundle, String rootKey) {
            z0(R.xml.header_preferences, rootKey);
        }
    }
}
