/*
 * Defines DEFAULT_FLAGS as 0. Loading the class also reads the shared linear interpolator and
 * creates a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class AnimationConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        LinearInterpolator linearInterpolator = MathUtils2.LINEAR_INTERPOLATOR;
        new Handler(Looper.getMainLooper(), new MainThreadCallback(0));
    }
}
