/*
 * Runnable that, for taskType 11, calls requestLayout on the d field of the TextInputLayout held
 * in payload.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/** The relayout of material's TextInputLayout (kind 11 of MultiTaskRunnable). */
public final class TextInputLayoutTask implements Runnable {
    public final int taskType;
    public final Object payload;

    public TextInputLayoutTask(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        // Only taskType 11 acts; other values return without casting payload.
        switch (this.taskType) {
            case 11:
                ((TextInputLayout) this.payload).d.requestLayout();
                return;
        }
    }
}
