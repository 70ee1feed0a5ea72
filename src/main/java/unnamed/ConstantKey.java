/*
 * Marker value whose instances all equal one another and share one hash derived from the class, so
 * any instance works as the same key.
 */
package unnamed;

import java.util.Arrays;

public final class ConstantKey implements SingletonValue {

    @Override
    public final boolean equals(Object object) {
        return object instanceof ConstantKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {ConstantKey.class});
    }
}
