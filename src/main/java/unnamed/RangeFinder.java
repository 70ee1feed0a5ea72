/*
 * Finds which entries of an event's index list fall inside a fixed offset window once a base value
 * is added to each. It returns their first and last positions as an IndexRange.
 */
package unnamed;

import java.util.List;

final class RangeFinder {
   private final long maxOffset;
   private final long minOffset;

   public RangeFinder(long minOffset, long maxOffset) {
      this.minOffset = minOffset;
      this.maxOffset = maxOffset;
   }

   /**
    * The scan stops at the first shifted value above maxOffset, and last also counts entries below
    * minOffset. For example, with min 10, max 20, base 5 and indexes [2,7,12,20], the values are
    * 7, 12, 17 and 25, giving first=1 and last=2. An empty list gives (-1,-1).
    */
   public static IndexRange findRange(RangeFinder finder, long base, SensorDataEvent event) {
      int index = 0;
      int first = -1;
      int last = -1;

      while(true) {
         List offsets = event.indexes;
         if (index < offsets.size()) {
            long value = base + (long)(Integer)offsets.get(index);
            if (value <= finder.maxOffset) {
               if (first == -1 && value >= finder.minOffset) {
                  first = index;
               }

               last = index;
               ++index;
               continue;
            }
         }

         return new IndexRange(first, last);
      }
   }
}
