/*
 * Computes how a view splits system window insets: rect supplies the incoming insets and receives
 * the insets left after the view's own share, which the platform writes into rect2.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

public abstract class InsetsHelper {
    public static void computeInsets(@NonNull View view, @NonNull Rect rect, @NonNull Rect rect2) {
        // The platform call fills rect2 with the insets the view handles itself and returns the
        // insets to pass on. Only the system window part of the result is read.
        Insets systemWindowInsets = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect)).build(), rect2).getSystemWindowInsets();
        // This overwrites the caller's input rect, so it is both the input and the output.
        rect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }
}
