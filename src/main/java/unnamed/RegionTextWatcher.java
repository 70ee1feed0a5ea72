/*
 * Copies the text of one of the debug screen's timer fields into fragment.settings on every edit,
 * so the settings always hold what is currently typed. field picks which setting is written.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the debug screen's timer field (0 timer1, 1 timer2) in its settings as it is typed. */
public final class RegionTextWatcher implements TextWatcher {
    public final TestDebugFragment fragment;
    public final int field;

    public RegionTextWatcher(TestDebugFragment fragment, int field) {
        this.fragment = fragment;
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
        // Any field value other than 0 writes timer2, not only 1.
        if (field == 0) {
            // Each edit replaces the whole stored string, so an emptied field stores an empty
            // string.
            fragment.settings.timer1 = s.toString();
        } else {
            fragment.settings.timer2 = s.toString();
        }
    }
}
