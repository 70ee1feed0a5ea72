package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    /**
     * Sets the usage value on the builder unchanged.
     */
    public static void setUsage(AudioAttributes.Builder builder, int value) {
        builder.setUsage(value);
    }
}
