package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies the window insets a view receives (as padding or otherwise) and returns what is left
 * for its children.
 */
public interface WindowInsetsDispatcher {
    WindowInsetsCompat applyInsetPadding(View view, WindowInsetsCompat insets);
}
