/*
 * Immutable pairing of a TrackGroup with a list of track indices inside it. The constructor checks
 * the indices against the group's length and copies them into an ImmutableList. equals and
 * hashCode both use the group and the index list, so two selections are equal only when they hold
 * equal groups and the same indices in the same order. The bundle keys are the base-36 strings of
 * 0 and 1, that is "0" and "1".
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class TrackGroupSelection implements Bundleable {
    public static final String BUNDLE_KEY_TRACK_GROUP;
    public static final String BUNDLE_KEY_TRACK_INDICES;
    public final TrackGroup trackGroup;
    public final ImmutableList trackIndices;

    static {
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        BUNDLE_KEY_TRACK_GROUP = Integer.toString(0, 36);
        BUNDLE_KEY_TRACK_INDICES = Integer.toString(1, 36);
    }

    public TrackGroupSelection(TrackGroup trackGroup, List trackIndices) {
        super();
        // An empty list is always accepted; otherwise the smallest index must be at least 0 and
        // the largest below the group length. Example with a group of length 3: [0, 2] is
        // accepted, while [3] or [-1] throws IndexOutOfBoundsException.
        if (trackIndices.isEmpty()
                || ((Integer) Collections.min(trackIndices)).intValue() >= 0
                && ((Integer) Collections.max(trackIndices)).intValue() < trackGroup.length) {
            this.trackGroup = trackGroup;
            // Copying means later changes to the caller's list do not reach this selection.
            this.trackIndices = ImmutableList.copyOf(trackIndices);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean fieldsEqual;
        boolean result = true;
        if (this == other) {
            return true;
        }
        // An exact class match is required, so an instance of any other class is never equal.
        if (other != null && TrackGroupSelection.class == other.getClass()) {
            TrackGroupSelection selection = (TrackGroupSelection) other;
            if (this.trackGroup.equals(selection.trackGroup)
                    && this.trackIndices.equals(selection.trackIndices)) {
                fieldsEqual = true;
            } else {
                fieldsEqual = false;
            }
            if (!fieldsEqual) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int groupHash = this.trackGroup.hashCode();
        // The list hash depends on order, so [0, 1] and [1, 0] usually hash differently, just as
        // they are unequal.
        return this.trackIndices.hashCode() * 31 + groupHash;
    }
}
