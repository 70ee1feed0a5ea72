package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads a colour resource with the context's theme.
 */
public final class ResourceColors {
    private ResourceColors() {
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
