/*
 * Holds one static HashMap, created when the class is first initialized.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObjectCache2 {
    public static final HashMap CACHE;

    static {
        CACHE = new HashMap();
    }
}
