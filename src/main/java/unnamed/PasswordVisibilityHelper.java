/*
 * Toggles password masking and an EmojiInputFilter on a single TextView. One flag,
 * transformationEnabled, drives both wrapTransformationMethod and updateFilters. setEnabled
 * changes the flag and reapplies both results to the view. While the flag is true, the current
 * transformation is wrapped in PasswordTransformationMethod2 unless it already masks, and this
 * helper's own filter is appended once. While it is false, the wrapper is unwrapped and every
 * EmojiInputFilter is removed.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Helper that adds or removes the emoji input filter and transformation method of a TextView.
 */
public final class PasswordVisibilityHelper extends AppLogger {
    public final EmojiInputFilter passwordFilter;
    public final TextView textView;
    public boolean transformationEnabled;

    public PasswordVisibilityHelper(TextView textView) {
        this.textView = textView;
        this.transformationEnabled = true;
        // Created once and reused, because updateFilters detects it by identity.
        this.passwordFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final boolean isEnabled() {
        return this.transformationEnabled;
    }

    @Override
    public final void reapplyTransformation(boolean bool) {
        // A false argument leaves the transformation method untouched.
        if (bool) {
            this.textView.setTransformationMethod(wrapTransformationMethod(this.textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean bool) {
        this.transformationEnabled = bool;
        this.textView.setTransformationMethod(wrapTransformationMethod(this.textView.getTransformationMethod()));
        this.textView.setFilters(updateFilters(this.textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!this.transformationEnabled) {
            // Only a PasswordTransformationMethod2 is unwrapped back to the method it wraps; any
            // other method, including a plain PasswordTransformationMethod, is returned as is.
            return transformationMethod instanceof PasswordTransformationMethod2 ? ((PasswordTransformationMethod2) transformationMethod).original : transformationMethod;
        }
        if (transformationMethod instanceof PasswordTransformationMethod2) {
            return transformationMethod;
        }
        // An existing masking method is kept to avoid double wrapping; anything else, including
        // null, is wrapped.
        return transformationMethod instanceof PasswordTransformationMethod ? transformationMethod : new PasswordTransformationMethod2(transformationMethod);
    }

    /**
     * Updates the filters array with the emoji filter if needed
     */
    @Override
    public final InputFilter[] updateFilters(InputFilter[] inputFilters) {
        if (!this.transformationEnabled) {
            // Removes every EmojiInputFilter, not only this helper's instance, recording their
            // indexes as keys. Example: [A, E, B] with E an EmojiInputFilter gives [A, B].
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilters.length; i++) {
                InputFilter inputFilter = inputFilters[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }

            // With no match the original array is returned, so setFilters receives the same
            // filters.
            if (sparseArray.size() == 0) {
                return inputFilters;
            }

            int length = inputFilters.length;
            InputFilter[] inputFilters1 = new InputFilter[inputFilters.length - sparseArray.size()];

            for (int i = 0, j = 0; i < length; ++i) {
                if (sparseArray.indexOfKey(i) < 0) {
                    inputFilters1[j++] = inputFilters[i];
                }
            }
            return inputFilters1;
        }

        int length = inputFilters.length;
        for (int i = 0; i < length; i++) {
            InputFilter inputFilter = inputFilters[i];
            // The check is by identity, so another EmojiInputFilter instance does not stop this
            // one from being appended; for example, [A] becomes [A, passwordFilter].
            if (inputFilter == this.passwordFilter) {
                return inputFilters;
            }
        }
        InputFilter[] inputFilters2 = new InputFilter[(inputFilters.length + 1)];
        System.arraycopy(inputFilters, 0, inputFilters2, 0, length);
        inputFilters2[length] = this.passwordFilter;

        return inputFilters2;
    }
}
