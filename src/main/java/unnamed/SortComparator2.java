/*
 * A comparator that picks one of eleven orderings by the sortKey given at construction, each over
 * a different element type. Both arguments are cast to that case's type, so mixing types throws
 * ClassCastException. A key without a case, such as 0, 2, 10, 12 to 14 or anything above 16,
 * throws IllegalArgumentException on the first comparison.
 */
package unnamed;

import android.location.Location;

import com.bellezo.app.framework.SpeedingPathSegmentCountClass;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.osmnearby.OSMNearbyInfoClass;

import java.util.Comparator;

public final class SortComparator2 implements Comparator
{
    public final int sortKey;
    
    public SortComparator2(final int sortKey) {
        this.sortKey = sortKey;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.sortKey) {
            case 16: {
                final VersionedId versionedId = (VersionedId)o;
                final VersionedId versionedId2 = (VersionedId)o2;
                // Orders by the natural ordering of whatever computeId returns.
                return versionedId.computeId().compareTo(versionedId2.computeId());
            }
            case 15: {
                final Location location = (Location)o;
                final Location location2 = (Location)o2;
                // Ascending fix time. RecordComparator kind 12 uses the same ordering.
                return Long.compare(location.getTime(), location2.getTime());
            }
            case 11: {
                final TimedValue timedValue = (TimedValue)o;
                final TimedValue timedValue2 = (TimedValue)o2;
                // Ascending startTime.
                return Long.compare(timedValue.startTime, timedValue2.startTime);
            }
            case 9: {
                final SpeedingPathSegmentCountClass speedingPathSegmentCountClass = (SpeedingPathSegmentCountClass)o;
                final SpeedingPathSegmentCountClass speedingPathSegmentCountClass2 = (SpeedingPathSegmentCountClass)o2;
                return Integer.compare(speedingPathSegmentCountClass.segmentCount, speedingPathSegmentCountClass2.segmentCount);
            }
            case 8: {
                final OSMNearbyInfoClass osmNearbyInfoClass = (OSMNearbyInfoClass)o;
                final OSMNearbyInfoClass osmNearbyInfoClass2 = (OSMNearbyInfoClass)o2;
                // Ascending nearbyRoadDistance, written out as 1, -1 or 0, which is the same
                // result Integer.compare would give.
                final int nearbyRoadDistance = osmNearbyInfoClass.nearbyRoadDistance;
                final int nearbyRoadDistance2 = osmNearbyInfoClass2.nearbyRoadDistance;
                int n;
                if (nearbyRoadDistance > nearbyRoadDistance2) {
                    n = 1;
                }
                else if (nearbyRoadDistance < nearbyRoadDistance2) {
                    n = -1;
                }
                else {
                    n = 0;
                }
                return n;
            }
            case 7: {
                final LabelStyle labelStyle = (LabelStyle)o;
                final LabelStyle labelStyle2 = (LabelStyle)o2;
                int n3;
                // Reverse order: o2 is compared to o, so a larger endOffset sorts first, and the
                // text and color tie-breakers are also descending.
                final int n2 = n3 = Integer.compare(labelStyle2.endOffset, labelStyle.endOffset);
                if (n2 == 0) {
                    n3 = labelStyle2.text.compareTo(labelStyle.text);
                    if (n3 == 0) {
                        n3 = labelStyle2.color.compareTo(labelStyle.color);
                    }
                }
                return n3;
            }
            case 6: {
                final LabelStyle labelStyle3 = (LabelStyle)o;
                final LabelStyle labelStyle4 = (LabelStyle)o2;
                int n6;
                // startOffset is descending as in case 7, but ties fall back to text and then
                // color in ascending order, because here o is on the left.
                final int n5 = n6 = Integer.compare(labelStyle4.startOffset, labelStyle3.startOffset);
                if (n5 == 0) {
                    n6 = labelStyle3.text.compareTo(labelStyle4.text);
                    if (n6 == 0) {
                        n6 = labelStyle3.color.compareTo(labelStyle4.color);
                    }
                }
                return n6;
            }
            case 5: {
                final PositionData positionData = (PositionData)o;
                final PositionData positionData2 = (PositionData)o2;
                // Float.compare ranks NaN above every number and -0.0 below 0.0, unlike the <
                // operator.
                return Float.compare(positionData.density, positionData2.density);
            }
            case 4: {
                final PositionData positionData3 = (PositionData)o;
                final PositionData positionData4 = (PositionData)o2;
                // Ascending width, returned as the raw difference; for example, widths 40 and 25
                // give 15.
                return positionData3.width - positionData4.width;
            }
            case 3: {
                final GetBuddyData getBuddyData = (GetBuddyData)o;
                final GetBuddyData getBuddyData2 = (GetBuddyData)o2;
                // Case-insensitive name order, squeezed to -1, 0 or 1. For example, "apple"
                // against "Banana" gives a negative compareToIgnoreCase and so -1.
                return Integer.compare(getBuddyData.name.compareToIgnoreCase(getBuddyData2.name), 0);
            }
            case 1: {
                final String s = (String)o;
                final String s2 = (String)o2;
                // Both strings are parsed with one pattern at second precision, so values within
                // the same second tie at 0.
                final long time = AppUtils.parseDate(s, "yyyy-MM-dd HH:mm:ss").getTime();
                final long time2 = AppUtils.parseDate(s2, "yyyy-MM-dd HH:mm:ss").getTime();
                // newest first
                int n7;
                if (time < time2) {
                    n7 = 1;
                }
                else if (time > time2) {
                    n7 = -1;
                }
                else {
                    n7 = 0;
                }
                return n7;
            }
        }
        throw new IllegalArgumentException("sortKey " + this.sortKey);
    }
}
