package com.zalteria.app.spoilerly;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zalteria.app.spoirlerly.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: the app as the launcher starts it, and the main looper driven until a condition holds. */
final class Screens {

    private Screens() {
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the debounces (250 ms, 350 ms) run out. */
    static void settle() {
        // 400 ms outlasts the longer of the two debounces.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Work on Dispatchers.IO runs in real time: idle the main looper until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, at least 5 s of real time, with the looper advanced 400 ms
        // in each round.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the steps, lets the debounces run out, and returns what the main thread threw meanwhile. */
    static List<Throwable> crashesDuring(Runnable steps) {
        List<Throwable> crashes = new ArrayList<>();
        // Catches what the main looper throws while the steps run. Robolectric runs the looper on
        // this thread.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            steps.run();
            settle();
            return crashes;
        } finally {
            // Cleared even when the steps throw, so later tests get the default handler back.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    static NavHostFragment navHost(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static Fragment current(MainActivity activity) {
        // The last fragment in the nav host's child manager is taken as the destination on screen.
        return navHost(activity).getChildFragmentManager().getFragments().get(navHost(activity).getChildFragmentManager().getFragments().size() - 1);
    }
}
