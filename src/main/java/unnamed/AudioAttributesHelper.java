package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    /**
     * Forwards to AudioAttributesCalls with the builder and usage value unchanged.
     */
    public static void setUsage(AudioAttributes.Builder builder, int value) {
        AudioAttributesCalls.setUsage(builder, value);
    }
}
