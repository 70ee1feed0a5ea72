/*
 * Immutable list of track groups with value equality, plus a query for whether any selected group
 * has a given track type.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TrackSelectionSet implements Bundleable {
    /**
     * Shared empty instance; containsTrackType on it returns false for every type.
     */
    public static final TrackSelectionSet EMPTY = new TrackSelectionSet(ImmutableList.of());
    public final ImmutableList groups;

    static {
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        Integer.toString(0, 36);
    }

    public TrackSelectionSet(ImmutableList immutableList) {
        // copyOf yields an immutable list, so the stored groups cannot change after construction.
        this.groups = ImmutableList.copyOf(immutableList);
    }

    public final boolean containsTrackType(int i) {
        for (int i2 = 0; i2 < this.groups.size(); i2++) {
            com.google.android.exoplayer2.Tracks.Group trackGroupInfo = (com.google.android.exoplayer2.Tracks.Group) this.groups.get(i2);
            // isSelected is true when at least one of the group's tracks is selected.
            if (trackGroupInfo.isSelected()) {
                // Example: a selected group of type 2 makes containsTrackType(2) true, while an
                // unselected group of type 2 does not count.
                if (trackGroupInfo.getType() == i) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && TrackSelectionSet.class == obj.getClass() && this.groups.equals(((TrackSelectionSet) obj).groups);
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }
}
