/*
 * Keeps a boolean active state per slot, where a slot counts as active when its timestamp is above
 * zero. collectChanges compares each slot with the state seen at the previous collection and
 * reports the difference. It does work only after another caller sets dirty, and it clears the
 * flag again.
 */
package unnamed;

public final class StateChangeTracker {
   public final boolean[] states;
   public final long[] timestamps;
   public final int[] changes;
   public boolean dirty;

   public StateChangeTracker(int size) {
      this.timestamps = new long[size];
      this.states = new boolean[size];
      this.changes = new int[size];
   }

   // 1 = became active, 2 = became inactive, 0 = unchanged
   public final int[] collectChanges() {
      synchronized(this) {
         // Returns null when nothing has been marked dirty since the last collection, so callers
         // must handle null.
         if (!this.dirty) {
            return null;
         }

         long[] timestamps = this.timestamps;
         int index = 0;
         for (long timestamp : timestamps) {
            boolean active;
            // For example, if a slot was inactive and its timestamp is now 5, its change is 1 and
            // it is stored as active. A later collection with the timestamp still at 5 reports 0.
            if (timestamp > 0L) {
               active = true;
            } else {
               active = false;
            }

            if (active != this.states[index]) {
               int change;
               if (active) {
                  change = 1;
               } else {
                  change = 2;
               }

               this.changes[index] = change;
            } else {
               this.changes[index] = 0;
            }

            this.states[index] = active;
            ++index;
         }

         this.dirty = false;
         // The array is cloned so that a caller holding the result is unaffected when the next
         // collection overwrites changes.
         return this.changes.clone();
      }
   }
}
