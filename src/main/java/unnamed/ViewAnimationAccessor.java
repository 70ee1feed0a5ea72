/*
 * Supplies, for a given View, a start and an end float plus the Property they apply to.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public interface ViewAnimationAccessor {
    float getStartValue(View view);

    float getEndValue(View view);

    Property getProperty();
}
