/*
 * Runs once per process start: it creates the shared AppPreferences, applies the stored theme's
 * night mode, and then sets up the ad state reached through bo.a(). The ad setup happens under
 * that object's lock b. Afterwards a fresh request configuration holding one test-device id is
 * swapped in under the same lock and pushed to the client held in c when the earlier checks allow.
 * Everything else in the app that calls getPrefs() relies on onCreate having run first.
 */
package com.zalteria.app.spoilerly;

import android.app.Application;
import android.os.RemoteException;

import com.zalteria.app.spoirlerly.R;

import common.PreferencesBase;

import core.AppPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import w2.b_2;

import app.ads.internal.bo;
import app.ads.internal.fp;
import app.ads.internal.lo;
import app.ads.internal.mx;
import app.ads.internal.pb0;
import app.ads.internal.pl;
import app.ads.internal.xm;
import app.ads.internal.ze0;
import app.ads.internal.zo;

import z1.l_2;

public final class MyApplication extends Application {

    /**
     * Static holder filled in onCreate; it is null until then, so getPrefs() must not be called
     * before the application is created.
     */
    public static AppPreferences prefs;

    public static final AppPreferences getPrefs() {
        return prefs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = new AppPreferences(getApplicationContext());
        try {
            PreferencesBase preferencesBase = getPrefs();
            // The default "MODE_DEFAULT_SYSTEM" is used when nothing is stored, so a fresh install
            // follows the system theme.
            String themeMode = preferencesBase.preferences.getString(
                    preferencesBase.context.getString(R.string.pref_app_theme_key), "MODE_DEFAULT_SYSTEM");
            if (themeMode != null) {
                switch (themeMode) {
                    case "MODE_NIGHT_YES":
                        // Each stored mode name maps to an AppCompatDelegate night mode, whose values are 2 for
                        // night on, 1 for night off, -1 for follow system.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    case "MODE_NIGHT_NO":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    case "MODE_DEFAULT_SYSTEM":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        break;
                    // An unrecognised stored string changes nothing, leaving AppCompat's current
                    // default night mode in place.
                    default:
                        break;
                }
            }
        } catch (ClassCastException ex) {
            // Stored values have an unexpected type: reset both preference stores
            getPrefs().legacyPrefs.edit().clear().apply();
            // On this path no night mode is applied for the current start; the next start reads
            // the defaults.
            getPrefs().preferences.edit().clear().apply();
        }

        // Initialize the mobile ads SDK once
        bo adsManager = bo.a();
        // Flag d is set before any setup work, so even if the RemoteException catch below runs,
        // later entries into this block skip it; e also blocks entry.
        synchronized (adsManager.b) {
            if (!adsManager.d && !adsManager.e) {
                adsManager.d = true;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The pb0.l instance is created on first use only and reused afterwards.
                    if (pb0.l == null) {
                        pb0.l = new pb0(7);
                    }
                    pb0.l.x(this, null);
                    adsManager.c(this);
                    adsManager.c.D1(new mx());
                    adsManager.c.b();
                    adsManager.c.T1(null, new b_2<>(null));
                    l_2 configuration = adsManager.f;
                    // The stored configuration is pushed only when a or b differs from -1.
                    if (configuration.a != -1 || configuration.b != -1) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adsManager.c.v1(new lo(configuration));
                        } catch (RemoteException ex) {
                            // A failed push is logged and setup continues.
                            p.b_2.x("Unable to set request configuration parcel.", ex);
                        }
                    }
                    fp.a(this);
                    zo<Boolean> flag = fp.j3;
                    // The log and the assignment of g happen only when the fp.j3 flag reads false
                    // and the string from b() does not end in "0".
                    if (!pl.d.c.a(flag).booleanValue() && !adsManager.b().endsWith("0")) {
                        p.b_2.w("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.g = new ze0(adsManager);
                    }
                } catch (RemoteException ex) {
                    p.b_2.A("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }

        // The list is cleared and refilled from the single-element listOf result, so it holds
        // exactly one id.
        ArrayList testDeviceIds = new ArrayList<>();
        List ids = CollectionsKt.listOf("YOUR_TEST_DEVICE_ID");
        testDeviceIds.clear();
        testDeviceIds.addAll(ids);
        // The new configuration carries 0 for both a and b plus the id list.
        l_2 requestConfiguration = new l_2(0, 0, null, testDeviceIds);
        bo adsSettings = bo.a();
        // The swap happens under the same lock b as the setup above, so it cannot interleave with
        // it.
        synchronized (adsSettings.b) {
            l_2 previous = adsSettings.f;
            adsSettings.f = requestConfiguration;
            xm client = adsSettings.c;
            // The new configuration is sent only if a client exists and the previous configuration
            // had a non-zero a or b. For example, a previous configuration of a = -1, b = -1 is
            // pushed; one of 0, 0 is not.
            if (client != null && (previous.a != 0 || previous.b != 0)) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    client.v1(new lo(requestConfiguration));
                } catch (RemoteException ex) {
                    p.b_2.x("Unable to set request configuration parcel.", ex);
                }
            }
        }
    }
}
