/*
 * Value key for a text together with its enabled and selected states, usable in hash-based
 * collections.
 */
package unnamed;

import android.text.TextUtils;

public final class TextStateKey {
    public final String text;
    public final boolean isEnabled;
    public final boolean isSelected;

    public TextStateKey(String text, boolean isEnabled, boolean isSelected) {
        this.text = text;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Objects of any other class are never equal to this one.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        TextStateKey textStateKey = (TextStateKey) obj;
        // TextUtils.equals treats two null texts as equal.
        if (TextUtils.equals(this.text, textStateKey.text) && this.isEnabled == textStateKey.isEnabled && this.isSelected == textStateKey.isSelected) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the hash values Java's Boolean uses for true and false.
        return (HashCodes.combine(31, 31, this.text) + (this.isEnabled ? 1231 : 1237)) * 31 + (this.isSelected ? 1231 : 1237);
    }
}
