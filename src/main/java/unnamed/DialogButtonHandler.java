package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A dialog button callback (MaterialDialog.SingleButtonCallback) under a second name. Its
 * callbacks name the button method in more ways than DialogButtonCallback; a press reaches all of
 * them, of which a callback overrides one.
 */
public interface DialogButtonHandler extends DialogButtonCallback {
    @Override
    default void onClick(MaterialDialog dialog, DialogAction which) {
        DialogButtonCallback.super.onClick(dialog, which);
        onButtonClicked(dialog, which);
        onAction(dialog, which);
        onPositiveClick(dialog, which);
        onPermissionDialogAction(dialog, which);
        onDialogButtonClick(dialog, which);
    }

    default void onButtonClicked(MaterialDialog dialog, DialogAction which) {
    }

    default void onAction(MaterialDialog dialog, DialogAction which) {
    }

    default void onPositiveClick(MaterialDialog dialog, DialogAction which) {
    }

    default void onPermissionDialogAction(MaterialDialog dialog, DialogAction which) {
    }

    default void onDialogButtonClick(MaterialDialog dialog, DialogAction which) {
    }
}
