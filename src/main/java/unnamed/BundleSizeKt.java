/*
 * Static helpers that store an Android Size or SizeF under a key by forwarding to the matching
 * Bundle put method.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public abstract class BundleSizeKt {
    /**
     * JvmStatic exposes these as plain static methods to Java callers.
     */
    @JvmStatic
    public static final void putSize(@NotNull Bundle bundle, @NotNull String key, Size value) {
        bundle.putSize(key, value);
    }

    @JvmStatic
    public static final void putSizeF(@NotNull Bundle bundle, @NotNull String key, SizeF value) {
        bundle.putSizeF(key, value);
    }
}
