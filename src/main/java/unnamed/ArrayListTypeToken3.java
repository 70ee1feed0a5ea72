/*
 * Subclass whose generic superclass records ArrayList<BuddyLocationState> as TypeToken2's type
 * argument.
 */
package unnamed;

import java.util.ArrayList;

class ArrayListTypeToken3 extends TypeToken2<ArrayList<BuddyLocationState>> {

    public ArrayListTypeToken3() {
    }
}
