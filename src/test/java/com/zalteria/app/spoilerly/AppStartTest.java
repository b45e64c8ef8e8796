/*
 * Robolectric tests for start-up: the first screen and bottom navigation, the stored theme applied
 * as the night mode, clearing preferences that hold a value of the wrong type, and starting the
 * ads once. Several tests call app.onCreate() again on the running application to replay start-up
 * after changing stored preferences.
 */
package com.zalteria.app.spoilerly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteria.app.spoirlerly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.ads.internal.bo;
import app.ads.internal.xm;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final String themeKey = app.getString(R.string.pref_app_theme_key);

    @Test
    public void startsOnSpoilerAndNavigatesToRot13() {
        MainActivity activity = Screens.start();
        assertNotNull(activity.findViewById(R.id.btn_make_spoiler));
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_rot13);
        // Lets the navigation finish before the views are looked up. The spoiler button being gone
        // shows that the old fragment's views left the hierarchy.
        Screens.idle();
        assertNotNull(activity.findViewById(R.id.btn_rot13_cipher));
        assertNull(activity.findViewById(R.id.btn_make_spoiler));
    }

    @Test
    public void storedThemeSetsTheNightModeAtStart() {
        // Stored strings pair index by index with the modes, so MODE_DEFAULT_SYSTEM must map to
        // MODE_NIGHT_FOLLOW_SYSTEM.
        String[] stored = {"MODE_NIGHT_YES", "MODE_NIGHT_NO", "MODE_DEFAULT_SYSTEM"};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
        for (int i = 0; i < stored.length; i++) {
            // commit() writes synchronously, so the onCreate call right after reads the new value.
            MyApplication.getPrefs().preferences.edit().putString(themeKey, stored[i]).commit();
            app.onCreate();
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
        }
    }

    @Test
    public void storedValueOfTheWrongTypeClearsBothStores() {
        // An int under the theme key, where the other tests store a string, must make start-up
        // wipe both the current and the legacy store, including the unrelated "old" entry.
        MyApplication.getPrefs().preferences.edit().putInt(themeKey, 2).commit();
        MyApplication.getPrefs().legacyPrefs.edit().putString("old", "value").commit();
        app.onCreate();
        assertTrue(MyApplication.getPrefs().preferences.getAll().isEmpty());
        assertTrue(MyApplication.getPrefs().legacyPrefs.getAll().isEmpty());
    }

    @Test
    public void adsStartOnceWithTheBuiltRequestConfiguration() {
        bo ads = bo.a();
        assertTrue(ads.d);
        // The next assertion requires the same test-device list to appear in f and in the
        // configuration reached through c.
        assertEquals(Collections.singletonList("YOUR_TEST_DEVICE_ID"), ads.f.testDeviceIds);
        assertEquals(ads.f.testDeviceIds, ads.c.requestConfiguration.configuration.testDeviceIds);
        // Keeps c from the first start so the assertSame below shows that a second onCreate leaves
        // the same object in place.
        xm client = ads.c;
        app.onCreate();
        assertSame(client, bo.a().c);
    }
}
