/*
 * Each control gets its own instance, with type fixed at construction. onClick switches on type
 * and either edits fragment.dialInField's text in place or calls into the fragment. Typed
 * characters go in at the cursor through type(), while the delete key always trims the end of the
 * text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Controls of the conference dial-in dialog: 0 deletes the last typed character, 1 saves (asking
 * which occurrences for a recurring meeting), 2 opens the dial pad, 12 closes the dialog, and the
 * keys 13 and 3..11 type 1..9 and 0, 14 "+", 15 a pause ",", 16 "#".
 */
public final class DialPadClickListener implements View.OnClickListener {
    /**
     * Indexed by type - 3: types 3..10 type 2..9 and type 11 types 0. For example, type 7 gives
     * index 4, which is '6'.
     */
    private static final String KEYS = "234567890";
    public final DialInDialogFragment fragment;
    public final int type;

    public DialPadClickListener(DialInDialogFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        DialInDialogFragment fragment = this.fragment;
        EditText field = fragment.dialInField;
        switch (type) {
            case 0: {
                int length = field.getText().length();
                // Removes the last character wherever the cursor is; empty text is left alone.
                if (length > 0) field.getText().delete(length - 1, length);
                break;
            }
            case 1:
                if (fragment.meeting.isRecurring()) {
                    fragment.showSaveForDialog("save", null);
                } else {
                    fragment.saveDialNumbers(0);
                }
                break;
            case 2:
                fragment.dialPadCard.setVisibility(View.VISIBLE);
                field.requestFocus();
                break;
            case 12:
                fragment.dismissDialog();
                break;
            case 13:
                type("1");
                break;
            case 14:
                type("+");
                break;
            case 15:
                type(",");
                break;
            case 16:
                type("#");
                break;
            default:
                // Only types 3..11 are safe here; any other type not listed above makes charAt
                // throw StringIndexOutOfBoundsException.
                type(String.valueOf(KEYS.charAt(type - 3)));
                break;
        }
    }

    private void type(String key) {
        EditText field = fragment.dialInField;
        // getSelectionStart returns -1 when the field has no cursor, so the clamp inserts at the
        // start instead of passing -1 to insert.
        field.getText().insert(Math.max(field.getSelectionStart(), 0), key);
    }
}
