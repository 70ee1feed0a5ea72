package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A dialog button callback; onClick gets the dialog and the button pressed.
 */
public interface DialogActionListener extends MaterialDialog.SingleButtonCallback {
}
