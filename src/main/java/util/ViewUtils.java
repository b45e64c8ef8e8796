/*
 * Lets Java callers use Kotlin's lazy and a plain findViewById lookup.
 */
package util;

import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static <T> Lazy<T> lazyValue(Function0<T> initializer) {
        // Kotlin's default lazy is synchronized, so the initializer runs at most once.
        return LazyKt.lazy(initializer);
    }

    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
