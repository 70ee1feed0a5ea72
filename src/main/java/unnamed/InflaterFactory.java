package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates the view for a tag met while inflating, or returns null to leave it to the inflater.
 */
public interface InflaterFactory {
    View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
