package unnamed;

import android.content.Intent;

/**
 * Told when a new Intent arrives for a screen that is already open.
 */
public interface IntentCallback {
    void onNewIntent(Intent intent);
}
