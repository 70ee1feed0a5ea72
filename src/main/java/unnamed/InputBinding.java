package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Views of an input with its action button (written from its caller: InputActionTextWatcher
 * enables the button while the input has text).
 */
public final class InputBinding {
    public EditText input;
    public View actionButton;
}
