/*
 * Returns the shared SerializerHolder.INSTANCE on every call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SerializerAccess {
    @NotNull
    public final Serializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
