/*
 * Callback type that receives a whole Set in one call.
 */
package unnamed;

import java.util.Set;

public abstract class SetConsumer {
        public abstract void accept(Set set);
}
