/*
 * Performs one deferred UI step on a dial-in dialog. The step is chosen by an action code fixed at
 * construction, so the object can be posted now and run later.
 */
package unnamed;

import android.widget.EditText;

/** Runs one of several deferred UI actions on a {@link DialInDialogFragment}. */
public final class DelayedUiAction implements Runnable {

    public final DialInDialogFragment target;
    public final int action;

    public DelayedUiAction(DialInDialogFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Code 0 scrolls the list to the top, code 1 focuses the dial-in field, and any other code
        // refreshes the adapter.
        switch (action) {
            case 0:
                target.recyclerView.scrollToPosition(0);
                break;
            case 1:
                target.dialInField.requestFocus();
                EditText text = target.dialInField;
                // Puts the cursor after the last character; for example, the text "123" gives
                // selection index 3.
                text.setSelection(text.getText().toString().length());
                break;
            default:
                target.adapter.notifyDataSetChanged();

        }
    }
}
