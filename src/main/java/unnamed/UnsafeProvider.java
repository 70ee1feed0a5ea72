/*
 * Obtains the sun.misc.Unsafe instance by making each declared field of Unsafe accessible, reading
 * its static value, and returning the first value that is an Unsafe, or null if none is. run lets
 * this be performed as a privileged action.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }

    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        return null;
    }
}
