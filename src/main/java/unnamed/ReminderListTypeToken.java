/*
 * Subclasses TypeToken2 with ArrayList<BuddyLocationState> as its type argument. A subclass keeps
 * that generic type readable at runtime despite erasure.
 */
package unnamed;

import java.util.ArrayList;

class ReminderListTypeToken extends TypeToken2<ArrayList<BuddyLocationState>> {
    public ReminderListTypeToken() {
    }
}
