package unnamed;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<BuddyLocationState> in the generic superclass signature at runtime.
 */
class BuddyListTypeToken2 extends TypeToken2<ArrayList<BuddyLocationState>> {
    public BuddyListTypeToken2() {
        super();
    }
}
