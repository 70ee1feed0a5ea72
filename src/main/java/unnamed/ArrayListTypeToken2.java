/*
 * Subclass that fixes TypeToken2's type argument to ArrayList<BuddyLocationState>.
 */
package unnamed;

import java.util.ArrayList;

class ArrayListTypeToken2 extends TypeToken2<ArrayList<BuddyLocationState>> {
    public ArrayListTypeToken2() {}
}
