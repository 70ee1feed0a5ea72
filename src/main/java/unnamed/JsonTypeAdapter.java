/*
 * Reports a Type and builds an object from a retrofit2 Call.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonTypeAdapter {
    Type getType();

    Object deserialize(retrofit2.Call source);
}
