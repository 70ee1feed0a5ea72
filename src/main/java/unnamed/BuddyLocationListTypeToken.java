/*
 * Subclasses TypeToken2 with ArrayList<BuddyLocationState> as the fixed type argument, so the
 * list's generic type is part of the class declaration.
 */
package unnamed;

import java.util.ArrayList;

class BuddyLocationListTypeToken extends TypeToken2<ArrayList<BuddyLocationState>> {
    public BuddyLocationListTypeToken() {
        super();
    }
}
