package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Allows to create custom {@link View} instances on fly.
 */
public interface ViewFactory {
	/**
	 * Builds the view for the given tag name, using the inflating context and its attributes.
	 */
	View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
