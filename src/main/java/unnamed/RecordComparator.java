/*
 * Orders records by one of several rules chosen by sortKey at construction; compare switches on
 * that key and casts both arguments to the type the chosen rule expects. A comparator must
 * therefore only be given elements of its case's type, or the cast throws ClassCastException.
 * Every rule sorts ascending except the default, which puts newest first.
 */
package unnamed;

import android.location.Location;

import java.util.Comparator;

/**
 * Orderings moved out of SortComparator2 (kinds 0, 2, 10, 12, 13, 14 and the default), which nothing in the app
 * constructs. Each case casts both arguments to its own type.
 */
public final class RecordComparator implements Comparator
{
    /**
     * Fixed for the comparator's lifetime; keys other than 14, 13, 12, 10, 2 and 0 fall to the
     * default timestamp ordering.
     */
    public final int sortKey;
    
    public RecordComparator(final int sortKey) {
        this.sortKey = sortKey;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.sortKey) {
            case 14: {
                final Location location3 = (Location)o;
                final Location location4 = (Location)o2;
                final int value = AccuracyConstants.VALUE;
                // Accuracies are truncated to int before subtracting, so 3.9 and 3.1 both become 3
                // and compare equal; smaller accuracy sorts first.
                return (int)location3.getAccuracy() - (int)location4.getAccuracy();
            }
            case 13: {
                final TaskDispatcher.ResultHolder resultHolder = (TaskDispatcher.ResultHolder)o;
                final TaskDispatcher.ResultHolder resultHolder2 = (TaskDispatcher.ResultHolder)o2;
                return Long.compare(resultHolder.getTimestamp(), resultHolder2.getTimestamp());
            }
            case 12: {
                final Location location5 = (Location)o;
                final Location location6 = (Location)o2;
                final int value = LocationConstants.VALUE;
                return Long.compare(location5.getTime(), location6.getTime());
            }
            case 10: {
                final SortableNodeItem sortableNodeItem = (SortableNodeItem)o;
                final SortableNodeItem sortableNodeItem2 = (SortableNodeItem)o2;
                return Integer.compare(sortableNodeItem.node.order, sortableNodeItem2.node.order);
            }
            case 2: {
                final TitleHolder titleHolder = (TitleHolder)o;
                final TitleHolder titleHolder2 = (TitleHolder)o2;
                // Both holders are cast on to TitleEntry to reach title, which is compared by
                // String's natural order, case-sensitive.
                return ((TitleEntry)titleHolder).title.compareTo(((TitleEntry)titleHolder2).title);
            }
            case 0: {
                final SortableItem sortableItem = (SortableItem)o;
                final SortableItem sortableItem2 = (SortableItem)o2;
                return CompareUtils.compare(sortableItem.entry.key, sortableItem2.entry.key);
            }
            default: {
                final TimestampItem timestampItem = (TimestampItem)o;
                final TimestampItem timestampItem2 = (TimestampItem)o2;
                final Long value = TimestampConstants.VALUE;
                // The arguments are swapped, so a timestamp of 200 sorts before 100.
                return Long.compare(timestampItem2.timestamp, timestampItem.timestamp);
            }
        }
    }
}
