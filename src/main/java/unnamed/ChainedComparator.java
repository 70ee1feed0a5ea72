/*
 * A comparator with two modes, chosen by which constructor is used. Mode 0 orders elements with a
 * PrimaryComparator and breaks ties by comparing a value that a CallbackFunction pulls from each
 * element, with nulls handled by NullSafeComparator. Mode 1 orders GeoPoints by their distance to
 * a stored reference point. The untyped fields first and second hold different things in each
 * mode, so compare casts them according to mode.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator
{
    /**
     * Selects the branch in compare: 0 for the comparator plus tie-break form, 1 for the distance
     * form.
     */
    public final int mode;

    public final Object first, second;

    public ChainedComparator
    (
        final PrimaryComparator first,
        final CallbackFunction second
    )
    {
        this.mode = 0;
        this.first = first;
        this.second = second;
    }

    public ChainedComparator
    (
        final DistanceFunction second,
        final GeoPoint first
    )
    {
        this.mode = 1;
        this.second = second;
        this.first = first;
    }

    @Override public final int compare
    (
        final Object first,
        final Object second
    )
    {
        switch(this.mode)
        {
            case 0:
                // The tie-break selector is consulted only when the primary comparator returns 0.
                final int ret = ((PrimaryComparator) this.first).compare(first, second);
                if(ret != 0) return ret;
                else
                {
                    final AppLifecycleListener entry = (AppLifecycleListener) first;
                    final CallbackFunction selector = (CallbackFunction) this.second;
                    return NullSafeComparator.compareNullable
                    (
                        (Comparable<Object>) selector.invoke(entry),
                        (Comparable<Object>) selector.invoke((AppLifecycleListener) second)
                    );
                }

            // Any mode other than 0 lands here, so mode 1 is the only other value the constructors
            // produce.
            default:
                // Larger distance to the reference point sorts first
                final float firstDistance = ((DistanceFunction) this.second).distance((GeoPoint) first, (GeoPoint) this.first);
                // The arguments are swapped to get descending order. For example, if first is 3
                // away and second is 5 away, Float.compare(5, 3) returns 1, so first sorts after
                // second.
                return Float.compare
                (
                    ((DistanceFunction) this.second).distance((GeoPoint) second, (GeoPoint) this.first),
                    firstDistance
                );
        }
    }
}
