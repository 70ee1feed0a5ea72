package unnamed;

import android.widget.TextView;

/**
 * Appends text to a builder and shows the result in a view.
 */
public final class TextViewUtil {
    private TextViewUtil() {}

    public static void appendAndSet(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder.toString());
    }
}
