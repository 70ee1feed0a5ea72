/*
 * Adapts an activity-result callback so that each delivered result is passed unchanged to accept2.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

public interface ActivityResultConsumer extends ActivityResultCallback<Object> {
    void accept2(Object obj);

    @Override
    default void onActivityResult(Object result) {
        accept2(result);
    }
}
