/*
 * Returns the shared DefaultSerializer instance as a SerializerHolder.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {
    @NotNull
    public final SerializerHolder serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
