/*
 * Holds one lazily created StorageHelper for the whole process, built on first request under a
 * lock on the holder.
 */
package unnamed;

import android.content.Context;

public final class HelperHolder {
    public static final HelperHolder INSTANCE = new HelperHolder();

    public StorageHelper helper = null;

    public static StorageHelper getHelper(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.helper == null) {
                // Prefers the application context when there is one, so the cached helper holds
                // the longer-lived context rather than whatever was passed in; otherwise it falls
                // back to the given context.
                Context variable = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                INSTANCE.helper = new StorageHelper(variable, 2);
            }
            return INSTANCE.helper;
        }
    }
}
