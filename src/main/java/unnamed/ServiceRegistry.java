/*
 * Holds an empty HashMap registry together with the backend passed in at construction.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ServiceRegistry {
    public final HashMap registry;
    public final RegistryBackend backend;

    public ServiceRegistry(Context context, RegistryBackend backend) {
        this.registry = new HashMap<>();
        this.backend = backend;
    }
}
