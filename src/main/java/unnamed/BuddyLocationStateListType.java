/*
 * A subclass fixing TypeToken2's type argument to a list of BuddyLocationState.
 */
package unnamed;

import java.util.ArrayList;

class BuddyLocationStateListType extends TypeToken2<ArrayList<BuddyLocationState>> {
    public BuddyLocationStateListType() {}
}
