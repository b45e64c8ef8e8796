/*
 * Gives subclasses a context and two preference stores. One is the app's default shared
 * preferences; the other is a separate private file named legacy_preferences.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The settings screens' store and the app's older, second store. */
public abstract class PreferencesBase {
    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences legacyPrefs;

    protected PreferencesBase(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // MODE_PRIVATE limits the file to this app. Both stores are opened once here and reused by
        // subclasses.
        legacyPrefs = context.getSharedPreferences("legacy_preferences", Context.MODE_PRIVATE);
    }
}
