package unnamed;

import android.text.Editable;

/**
 * Told of the text a field holds once it is entered. The screens name the method in two ways;
 * afterTextChanged reaches onEmailTextChanged, and a listener overrides one of them.
 */
public interface TextWatcherListener {
    default void afterTextChanged(Editable editable) {
        onEmailTextChanged(editable);
    }

    default void onEmailTextChanged(Editable editable) {
    }
}
