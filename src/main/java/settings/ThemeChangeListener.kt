package settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference

/** Applies a newly chosen theme at once, with the mapping MyApplication uses at start. */
object ThemeChangeListener : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Any other value leaves the night mode as it is. True is still returned, so the
        // preference stores it anyway.
        when (newValue) {
            "MODE_NIGHT_YES" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "MODE_NIGHT_NO" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "MODE_DEFAULT_SYSTEM" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        return true
    }
}
