package unnamed;

import android.widget.TextView;

/**
 * Holds the TextView a callback works on.
 */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
