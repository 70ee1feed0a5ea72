/*
 * Sets a StaticLayout builder's text direction from the TextView's own direction heuristic, which
 * LayoutReflection obtains by method name.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class StaticLayoutDirectionApplier extends TextLayoutHook {
    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
        // looked up reflectively, falling back to FIRSTSTRONG_LTR
        var direction = (TextDirectionHeuristic) LayoutReflection.invokeOrDefault("getTextDirectionHeuristic", view,
                TextDirectionHeuristics.FIRSTSTRONG_LTR);

        // The cast above requires the reflective result to be a TextDirectionHeuristic; any other
        // type throws ClassCastException before this call.
        builder.setTextDirection(direction);
    }
}
