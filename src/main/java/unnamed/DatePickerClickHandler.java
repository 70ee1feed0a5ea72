/*
 * Click listener whose mode, fixed at construction, selects which listener collection of the
 * picker it reads. Mode 0 reads collection J. Any other mode reads K, calls every listener in it
 * with the clicked view, then calls u(false, false) on the picker once.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

public final class DatePickerClickHandler implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.datepicker.m picker;

    public DatePickerClickHandler(com.google.android.material.datepicker.m picker, int mode) {
        super();
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        // Only the value 0 is special; every other mode takes the default branch.
        switch (this.mode) {
            case 0:
                com.google.android.material.datepicker.m positivePicker = this.picker;
                Iterator positiveListeners = positivePicker.J.iterator();

                if (!positiveListeners.hasNext()) {
                    // With J empty, the picker's u is called with false, false and the click ends
                    // there.
                    positivePicker.u(false, false);
                    return;
                }

                // any registered listener ends in an exception here
                if (positiveListeners.next() == null) {
                    positivePicker.A().getClass();
                    throw null;
                }
                throw new ClassCastException();

            default:
                com.google.android.material.datepicker.m negativePicker = this.picker;
                Iterator negativeListeners = negativePicker.K.iterator();

                while (true) {
                    // Listeners run in iteration order, each receiving the same clicked view, and
                    // u(false, false) follows only after the last one returns.
                    if (negativeListeners.hasNext()) {
                        ((View.OnClickListener) negativeListeners.next()).onClick(view);
                        continue;
                    }

                    negativePicker.u(false, false);
                    return;
                }
        }

    }
}
