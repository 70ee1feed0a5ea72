/*
 * Subclass fixing ArrayList<BuddyLocationState> as its superclass type argument, which reflection
 * can read at runtime.
 */
package unnamed;

import java.util.ArrayList;

class TrackListType extends TypeToken2<ArrayList<BuddyLocationState>> {
    public TrackListType() {}
}
