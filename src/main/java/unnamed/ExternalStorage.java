/*
 * Static helper that returns Context.getExternalMediaDirs() for the given context, unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class ExternalStorage {
    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
