package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A dialog button callback (MaterialDialog.SingleButtonCallback). The app's callbacks name the
 * button method in several ways; each name is a default below, and a press reaches all of them,
 * of which a callback overrides one.
 */
public interface DialogButtonCallback extends MaterialDialog.SingleButtonCallback {
    @Override
    default void onClick(MaterialDialog dialog, DialogAction which) {
        onDialogButton(dialog, which);
        onDialogAction(dialog, which);
        onButtonClick(dialog, which);
        onUpdateConfirmed(dialog, which);
        onSendLogConfirmed(dialog, which);
    }

    default void onDialogButton(MaterialDialog dialog, DialogAction which) {
    }

    default void onDialogAction(MaterialDialog dialog, DialogAction which) {
    }

    default void onButtonClick(MaterialDialog dialog, DialogAction which) {
    }

    default void onUpdateConfirmed(MaterialDialog dialog, DialogAction which) {
    }

    default void onSendLogConfirmed(MaterialDialog dialog, DialogAction which) {
    }
}
