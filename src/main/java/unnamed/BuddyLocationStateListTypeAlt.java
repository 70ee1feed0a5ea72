/*
 * Fixes TypeToken2's type argument to ArrayList<BuddyLocationState>, which a subclass keeps
 * visible through reflection.
 */
package unnamed;

import java.util.ArrayList;

class BuddyLocationStateListTypeAlt extends TypeToken2<ArrayList<BuddyLocationState>> {
    public BuddyLocationStateListTypeAlt() {
    }
}
