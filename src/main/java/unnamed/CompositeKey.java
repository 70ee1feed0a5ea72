/*
 * Immutable key made of a name, a label, a count and a level. equals compares the two ints
 * directly and the two strings through AlarmHelper.areEqual. hashCode hashes the same four fields
 * through Arrays.hashCode, so two keys built from equal strings and ints get equal hashes.
 */
package unnamed;

import java.util.Arrays;

public final class CompositeKey {
    public final String name;
    public final String label;
    public final int count;
    public final int level;

    public CompositeKey(String name, int count, int level, String label) {
        this.name = name;
        this.label = label;
        this.count = count;
        this.level = level;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey analyticsEventRecord = (CompositeKey) obj;
        return this.count == analyticsEventRecord.count && this.level == analyticsEventRecord.level && AlarmHelper.areEqual(this.name, analyticsEventRecord.name) && AlarmHelper.areEqual(this.label, analyticsEventRecord.label);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, this.label, Integer.valueOf(this.count), Integer.valueOf(this.level)});
    }
}
