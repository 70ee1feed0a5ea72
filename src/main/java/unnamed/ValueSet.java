/*
 * Base for value objects whose equality, hash code and text form all come from the ImmutableSet
 * that getValues returns. Instances of two different subclasses compare equal when their sets are
 * equal.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

public abstract class ValueSet {

    public ValueSet() {
    }

    public abstract ImmutableSet getValues();

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ValueSet) {
            return getValues().equals(((ValueSet) obj).getValues());
        }
        return false;
    }

    public final int hashCode() {
        return getValues().hashCode();
    }

    public final String toString() {
        return getValues().toString();
    }

    public ValueSet(int i) {
    }
}
