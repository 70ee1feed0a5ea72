package unnamed;

import com.bellezo.app.framework.CheerReflectMessageModel;

/**
 * Receives the message picked in the cheer/reflect sheet (null when the sheet is cancelled). The
 * app's callbacks name the method in several ways; each name is a default below, and a result
 * reaches all of them, of which a callback overrides one.
 */
public interface CheerCallback {
    default void onMessageSelected(CheerReflectMessageModel model) {
        onCheerSelected(model);
        sendCheerOrReflect(model);
    }

    default void onCheerSelected(CheerReflectMessageModel model) {
    }

    default void sendCheerOrReflect(CheerReflectMessageModel model) {
    }
}
