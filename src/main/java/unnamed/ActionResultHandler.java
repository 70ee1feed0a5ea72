/*
 * Single-method callback that takes a Context, a Bundle and an int and returns a boolean.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public interface ActionResultHandler {

    boolean handleDismissAction(Context context, Bundle message, int value);
}
