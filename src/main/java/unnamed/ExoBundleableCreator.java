/*
 * Rebuilds one of several media and rating objects from a Bundle, choosing the type by the kind
 * given at construction. createFromBundle reads each field under its type's key, with a default
 * for a missing key, and rebuilds nested objects through their own CREATOR. Kind 8 builds a
 * StarRating, 13 a BooleanBundle, 14 a Period, 15 a TimelineWindow, 16 a TrackGroup, 17 a
 * LocationListBundle and 18 a TrackGroupSelection; every other kind builds a SegmentBundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.MediaItem.LiveConfiguration;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Objects;

/** The Bundle creators of ExoPlayer's bundleable types, as SwitchableCallback held them (its kinds 8 and 13 to 24). */
public final class ExoBundleableCreator implements BundleableCreator {
    /**
     * Shared creators for kinds 20 to 24; none of these kinds is matched by value below, so each
     * takes the SegmentBundle branch.
     */
    public static final ExoBundleableCreator CREATOR_TWENTY = new ExoBundleableCreator(20);
    public static final ExoBundleableCreator CREATOR_TWENTY_ONE = new ExoBundleableCreator(21);
    public static final ExoBundleableCreator CREATOR_TWENTY_TWO = new ExoBundleableCreator(22);
    public static final ExoBundleableCreator CREATOR_TWENTY_THREE = new ExoBundleableCreator(23);
    public static final ExoBundleableCreator CREATOR_TWENTY_FOUR = new ExoBundleableCreator(24);
    public final int kind;

    public ExoBundleableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Bundleable createFromBundle(Bundle bundle) {
        int i = kind;
        if (i == 8) {
            // The stored index must be 2 for a star rating; kind 13 checks for 3 instead.
            ViewFinder.checkArgument(bundle.getInt(BundleableDefaults.KEY_INDEX, -1) == 2);
            int anInt = bundle.getInt(StarRating.KEY_MAX_STARS, 5);
            float aFloat = bundle.getFloat(StarRating.KEY_RATING, -1.0f);
            // A missing rating reads as -1, which selects the unrated form: max stars 5 and no
            // rating gives StarRating(5), while max 10 and rating 7.5 gives StarRating(10, 7.5f).
            return aFloat == -1.0f ? new StarRating(anInt) : new StarRating(anInt, aFloat);
        } else if (i == 13) {
            ViewFinder.checkArgument(bundle.getInt(BundleableDefaults.KEY_INDEX, -1) == 3);
            // The value is read only when the rated flag is set; an unset flag yields the
            // no-argument form whatever the value key holds.
            return bundle.getBoolean(BooleanBundle.KEY_IS_RATED, false) ? new BooleanBundle(bundle.getBoolean(BooleanBundle.KEY_VALUE, false)) : new BooleanBundle();
        } else if (i == 14) {
            int anInt2 = bundle.getInt(Period.KEY_WINDOW_INDEX, 0);
            // Durations absent from the bundle default to -9223372036854775807, and the window
            // index and position to 0.
            long aLong = bundle.getLong(Period.KEY_DURATION_US, -9223372036854775807L);
            long aLong2 = bundle.getLong(Period.KEY_POSITION_IN_WINDOW_US, 0);
            boolean aBoolean = bundle.getBoolean(Period.KEY_IS_PLACEHOLDER, false);
            Bundle bundle2 = bundle.getBundle(Period.KEY_STATE_BUNDLE);
            // A nested state bundle is rebuilt through CrashBundle.CREATOR; without one,
            // CrashBundle.NONE is used.
            CrashBundle crashBundle = bundle2 != null ? (CrashBundle) CrashBundle.CREATOR.createFromBundle(bundle2) : CrashBundle.NONE;
            Period period = new Period();
            // Both identifiers are passed as null, since the bundle carries none.
            period.set(null, null, anInt2, aLong, aLong2, crashBundle, aBoolean);
            return period;
        } else if (i == 15) {
            Bundle bundle3 = bundle.getBundle(TimelineWindow.KEY_MEDIA_ITEM);
            MediaItemData mediaItemData = bundle3 != null ? (MediaItemData) MediaItemData.CREATOR.createFromBundle(bundle3) : MediaItemData.EMPTY;
            long aLong3 = bundle.getLong(TimelineWindow.KEY_PRESENTATION_START_TIME_MS, -9223372036854775807L);
            long aLong4 = bundle.getLong(TimelineWindow.KEY_WINDOW_START_TIME_MS, -9223372036854775807L);
            long aLong5 = bundle.getLong(TimelineWindow.KEY_ELAPSED_REALTIME_OFFSET_MS, -9223372036854775807L);
            boolean aBoolean2 = bundle.getBoolean(TimelineWindow.KEY_IS_SEEKABLE, false);
            boolean aBoolean3 = bundle.getBoolean(TimelineWindow.KEY_IS_DYNAMIC, false);
            Bundle bundle4 = bundle.getBundle(TimelineWindow.KEY_LIVE_CONFIGURATION);
            LiveConfiguration liveConfiguration = bundle4 != null ? LiveConfiguration.CREATOR.fromBundle(bundle4) : null;
            boolean isPlaceholder = bundle.getBoolean(TimelineWindow.KEY_IS_PLACEHOLDER, false);
            long aLong6 = bundle.getLong(TimelineWindow.KEY_DEFAULT_POSITION_US, 0L);
            long aLong7 = bundle.getLong(TimelineWindow.KEY_DURATION_US, -9223372036854775807L);
            int anInt3 = bundle.getInt(TimelineWindow.KEY_FIRST_PERIOD_INDEX, 0);
            int anInt4 = bundle.getInt(TimelineWindow.KEY_LAST_PERIOD_INDEX, 0);
            long aLong8 = bundle.getLong(TimelineWindow.KEY_POSITION_IN_FIRST_PERIOD_US, 0L);
            TimelineWindow window = new TimelineWindow();
            window.set(TimelineWindow.DEFAULT_UID, mediaItemData, null, aLong3, aLong4, aLong5, aBoolean2, aBoolean3, liveConfiguration, aLong6, aLong7, anInt3, anInt4, aLong8);
            // isPlaceholder is not among set's arguments, so it is assigned after set returns.
            window.isPlaceholder = isPlaceholder;
            return window;
        } else if (i == 16) {
            ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroup.KEY_FORMATS);
            // A missing format list gives a group with zero formats, and a missing id gives an
            // empty id.
            return new TrackGroup(bundle.getString(TrackGroup.KEY_ID, ""), (Format[]) (parcelableArrayList == null ? ImmutableList.of() : BundleableUtil.fromBundleList(Format.CREATOR, parcelableArrayList)).toArray(new Format[0]));
        } else if (i == 17) {
            ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(LocationListBundle.KEY_TRACK_GROUPS);
            return parcelableArrayList2 == null ? new LocationListBundle() : new LocationListBundle((TrackGroup[]) BundleableUtil.fromBundleList(TrackGroup.CREATOR, parcelableArrayList2).toArray(new TrackGroup[0]));
        } else if (i != 18) {
            // The track group is required: Objects.requireNonNull throws NullPointerException when
            // its nested bundle is missing.
            TrackGroup trackGroup = (TrackGroup) TrackGroup.CREATOR.createFromBundle(Objects.requireNonNull(bundle.getBundle(SegmentBundle.KEY_TRACK_GROUP)));
            int[] intArray = bundle.getIntArray(SegmentBundle.KEY_TRACK_SUPPORT);
            int i2 = trackGroup.length;
            int[] iArr = new int[i2];
            // Missing support or selection arrays become arrays sized to the group: a group of 3
            // tracks gets {0, 0, 0} and {false, false, false}.
            if (intArray == null) {
                intArray = iArr;
            }
            boolean[] booleanArray = bundle.getBooleanArray(SegmentBundle.KEY_TRACK_SELECTED);
            boolean[] zArr = new boolean[i2];
            if (booleanArray == null) {
                booleanArray = zArr;
            }
            return new SegmentBundle(trackGroup, bundle.getBoolean(SegmentBundle.KEY_ADAPTIVE_SUPPORTED, false), intArray, booleanArray);
        } else {
            // Both the nested track group and the index array are required; a missing one throws
            // NullPointerException.
            return new TrackGroupSelection((TrackGroup) TrackGroup.CREATOR.createFromBundle(Objects.requireNonNull(bundle.getBundle(TrackGroupSelection.BUNDLE_KEY_TRACK_GROUP))), com.google.common.primitives.a.a(Objects.requireNonNull(bundle.getIntArray(TrackGroupSelection.BUNDLE_KEY_TRACK_INDICES))));
        }
    }
}
