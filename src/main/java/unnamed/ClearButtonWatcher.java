package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows a field's clear button while the field holds text and hides it when the field is empty.
 * field tells which field it watches (0 the name, 1 the email); both behave the same.
 */
public final class ClearButtonWatcher implements TextWatcher {
    public final View clearButton;
    public final int field;

    public ClearButtonWatcher(View clearButton, int field) {
        this.clearButton = clearButton;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
