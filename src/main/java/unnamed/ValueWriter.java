/*
 * Wraps a SparseBooleanArray and gives it value equality and hashing. Below API level 24, both are
 * computed from the size and the keys in index order, without looking at the boolean values. From
 * API level 24 they defer to the array's own equals and hashCode.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class ValueWriter {
    public final SparseBooleanArray keys;

    public ValueWriter(SparseBooleanArray keys) {
        this.keys = keys;
    }

    public final int getKeyAt(int i) {
        SparseBooleanArray sparseBooleanArray = this.keys;
        // The index is checked against the current size by ViewFinder.checkIndex before keyAt is
        // called.
        ViewFinder.checkIndex(i, sparseBooleanArray.size());
        return sparseBooleanArray.keyAt(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueWriter)) {
            return false;
        }
        ValueWriter valueWriter = (ValueWriter) obj;
        SparseBooleanArray sparseBooleanArray = this.keys;
        if (android.os.Build.VERSION.SDK_INT < 24) {
            // Sizes are compared first so the loop can index both arrays at the same positions.
            if (sparseBooleanArray.size() != valueWriter.keys.size()) {
                return false;
            }
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                if (getKeyAt(i) != valueWriter.getKeyAt(i)) {
                    return false;
                }
            }
            return true;
        } else if (sparseBooleanArray.equals(valueWriter.keys)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        SparseBooleanArray sparseBooleanArray = this.keys;
        if (android.os.Build.VERSION.SDK_INT < 24) {
            int size = sparseBooleanArray.size();
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                // Starts from the size and folds in each key with 31; for keys 3 and 7, the hash
                // is (2 * 31 + 3) * 31 + 7 = 2022.
                size = (size * 31) + getKeyAt(i);
            }
            return size;
        }
        return sparseBooleanArray.hashCode();
    }
}
