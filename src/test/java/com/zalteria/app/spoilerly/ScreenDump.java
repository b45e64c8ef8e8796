/*
 * Finds the launcher activity by asking the package manager for the package's launch intent, then
 * builds it through Robolectric with that same intent. It then walks the window's decor view tree
 * depth first, indenting each level by two spaces.
 */
package com.zalteria.app.spoilerly;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's run command (mvn -B test -Dtest=ScreenDump): starts the launcher activity that the
 * manifest names, through MyApplication, and prints each visible view's id and text.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenDump {

    @Test
    public void printLauncherScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the intent's component, so the type is resolved by reflection.
        // asSubclass throws if the class is not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Draining the main looper lets posted work finish before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped along with its whole subtree, since isShown is also false when
        // any ancestor is hidden.
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        // A view with neither id nor text prints nothing itself, but its children are still
        // visited one indent deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " #" + id + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
