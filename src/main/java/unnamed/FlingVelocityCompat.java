/*
 * Static pass-throughs to ViewConfiguration's scaled fling velocity limits for a given input
 * device, axis and source. The underlying overloads exist only on newer API levels (34 and up), so
 * callers must guard the API level.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

public abstract class FlingVelocityCompat {

    public static int getMaximumFlingVelocity(@NonNull ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int getMinimumFlingVelocity(@NonNull ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }
}
