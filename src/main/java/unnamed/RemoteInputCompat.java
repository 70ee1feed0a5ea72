/*
 * Thin static wrappers over the platform RemoteInput result helpers.
 */
package unnamed;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

public abstract class RemoteInputCompat {

    public static void addResultsToIntent(Object remoteInputs, Intent intent, Bundle results) {
        // The Object is cast to RemoteInput[], so passing any other type throws
        // ClassCastException.
        RemoteInput.addResultsToIntent((RemoteInput[]) remoteInputs, intent, results);
    }

    public static Bundle getResultsFromIntent(Intent intent) {
        return RemoteInput.getResultsFromIntent(intent);
    }
}
