package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity result callback whose handler is named onResult.
 */
public interface ActivityResultHandler<O> extends ActivityResultCallback<O> {
    void onResult(O result);

    @Override
    default void onActivityResult(O result) {
        onResult(result);
    }
}
