/* Stand-in for the ads SDK (not served): field access by offset (sun.misc.Unsafe). */
package com.google.android.gms.internal.ads;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class e2_2 {
    public static final e2_2 c = new e2_2();
    private static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Object n(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public void z(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
