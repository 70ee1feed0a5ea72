package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A dialog button callback (MaterialDialog.SingleButtonCallback) under a third name. Its
 * callbacks name the button method in two ways; a press reaches both, of which a callback
 * overrides one.
 */
public interface ButtonCallback extends MaterialDialog.SingleButtonCallback {
    @Override
    default void onClick(MaterialDialog dialog, DialogAction which) {
        onDialogButtonClick(dialog, which);
        dismissDialogButton(dialog, which);
    }

    default void onDialogButtonClick(MaterialDialog dialog, DialogAction which) {
    }

    default void dismissDialogButton(MaterialDialog dialog, DialogAction which) {
    }
}
