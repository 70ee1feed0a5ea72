/*
 * Compares two Comparables, ordering null before any non-null value.
 */
package unnamed;

public class NullSafeComparator {
    public NullSafeComparator() {
    }

    /**
     * Identical references, including two nulls, give 0 without calling compareTo; otherwise
     * compareTo decides the result.
     */
    public static int compareNullable(Comparable thisComparable, Comparable otherComparable) {
        int result;
        if (thisComparable == otherComparable) {
            result = 0;
        } else if (thisComparable == null) {
            result = -1;
        } else if (otherComparable == null) {
            result = 1;
        } else {
            result = thisComparable.compareTo(otherComparable);
        }

        return result;
    }

    /**
     * The int argument is ignored.
     */
    public NullSafeComparator(int i) {
    }

}
