package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Called with the index of the option picked in a list dialog.
 */
public interface ChoiceCallback {

    void onOptionSelected(MaterialDialog dialog, int index);
}
