/*
 * Reads app settings from the default preference store, looking up each key through string
 * resources.
 */
package core;

import android.content.Context;

import com.zalteria.app.spoirlerly.R;

import common.PreferencesBase;

public final class AppPreferences extends PreferencesBase {

    public AppPreferences(Context context) {
        super(context);
    }

    /** The General settings' uppercase switch. */
    public boolean isUppercase() {
        // Returns false while the key has never been saved.
        return preferences.getBoolean(context.getString(R.string.pref_uppercase_key), false);
    }
}
