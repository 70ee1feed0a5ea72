package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * {@link View.OnKeyListener} that moves focus back to the previous digit
 * field when the delete key is pressed on a field that {@code isTextBlank}.
 */
public final class BackspaceFocusListener implements View.OnKeyListener {
    public final ContentView views;

    public BackspaceFocusListener(ContentView views) {
        this.views = views;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Reacts to delete key-down only; key-up and other keys fall through, and false is always
        // returned so the field still handles the key itself.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Compares identity through hashCode, so each pin field is expected to hash uniquely among
        // the six.
        if (view.hashCode() == views.pinDigit5.hashCode()) {
            // Only an already blank field moves focus back; a non-empty field keeps focus and
            // deletes its own character.
            if (MiscUtils.isTextBlank(views.pinDigit5)) {
                // For the last field, the previous field is cleared before focus moves; the others
                // clear after requesting focus.
                views.pinDigit4.setText("");
                views.pinDigit5.clearFocus();
                views.pinDigit4.requestFocus();
            }
        } else if (view.hashCode() == views.pinDigit4.hashCode()) {
            if (MiscUtils.isTextBlank(views.pinDigit4)) {
                views.pinDigit4.clearFocus();
                views.pinDigit3.requestFocus();
                views.pinDigit3.setText("");
            }
        } else if (view.hashCode() == views.pinDigit3.hashCode()) {
            if (MiscUtils.isTextBlank(views.pinDigit3)) {
                views.pinDigit3.clearFocus();
                views.pinDigit2.requestFocus();
                views.pinDigit2.setText("");
            }
        } else if (view.hashCode() == views.pinDigit2.hashCode()) {
            if (MiscUtils.isTextBlank(views.pinDigit2)) {
                views.pinDigit2.clearFocus();
                views.pinDigit1.requestFocus();
                views.pinDigit1.setText("");
            }
        } else if (view.hashCode() == views.pinDigit1.hashCode()
                && MiscUtils.isTextBlank(views.pinDigit1)) {
            views.pinDigit1.clearFocus();
            views.pinDigit0.requestFocus();
            views.pinDigit0.setText("");
        }
        return false;
    }
}
