/*
 * Key listener that lets the delete key walk backwards through six digit fields held by an
 * UpdatePhoneVerificationFragment. A blank field hands focus to the field before it and clears
 * that field's text. Field one is the left edge and has no branch, so delete there does nothing
 * here.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * {@link View.OnKeyListener} that moves focus back to the previous digit
 * field when the delete key is pressed on a field that {@code isTextBlank}.
 */
public final class BackspaceFocusListener implements View.OnKeyListener {
    public final UpdatePhoneVerificationFragment views;

    public BackspaceFocusListener(UpdatePhoneVerificationFragment views) {
        this.views = views;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down half of a delete press is handled, so one press moves back one field
        // rather than two.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // The key's view is matched to a field by comparing hash codes, checked from the last
        // field down.
        if (view.hashCode() == views.cardNumberField6.hashCode()) {
            if (MiscUtils.isTextBlank(views.cardNumberField6)) {
                // Only the field-six branch clears the previous field before moving focus; the
                // other branches clear it after requesting focus.
                views.cardNumberField5.setText("");
                views.cardNumberField6.clearFocus();
                views.cardNumberField5.requestFocus();
            }
        } else if (view.hashCode() == views.cardNumberField5.hashCode()) {
            if (MiscUtils.isTextBlank(views.cardNumberField5)) {
                views.cardNumberField5.clearFocus();
                views.cardNumberField4.requestFocus();
                views.cardNumberField4.setText("");
            }
        } else if (view.hashCode() == views.cardNumberField4.hashCode()) {
            if (MiscUtils.isTextBlank(views.cardNumberField4)) {
                views.cardNumberField4.clearFocus();
                views.cardNumberField3.requestFocus();
                views.cardNumberField3.setText("");
            }
        } else if (view.hashCode() == views.cardNumberField3.hashCode()) {
            if (MiscUtils.isTextBlank(views.cardNumberField3)) {
                views.cardNumberField3.clearFocus();
                views.cardNumberField2.requestFocus();
                views.cardNumberField2.setText("");
            }
        } else if (view.hashCode() == views.cardNumberField2.hashCode()
                && MiscUtils.isTextBlank(views.cardNumberField2)) {
            views.cardNumberField2.clearFocus();
            views.cardNumberField1.requestFocus();
            views.cardNumberField1.setText("");
        }
        // Returning false even after moving focus leaves the key event unconsumed, so the focused
        // view's own delete handling still runs.
        return false;
    }
}
