/*
 * Each create call builds a LibraryVersionSource from the container's set of LibraryVersion
 * entries and one LocationListener2, which is made lazily and kept in that class's static instance
 * field. create does not read the stored type.
 */
package unnamed;

import java.util.Set;

/** Firebase's user agent publisher component factory (moved from ExtractorProvider, which no app code builds as a ComponentFactory). */
public final class UserAgentPublisherFactory implements ComponentFactory {
    public final int type;

    public UserAgentPublisherFactory(final int type) {
        this.type = type;
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer componentContainer) {
        Set set = componentContainer.setOf(LibraryVersion.class);
        LocationListener2 registrar = LocationListener2.instance;
        if (registrar == null) {
            // The second read under the class lock keeps a thread that waited here from replacing
            // an instance another thread has just stored.
            synchronized (LocationListener2.class) {
                registrar = LocationListener2.instance;
                if (registrar == null) {
                    registrar = new LocationListener2(0);
                    LocationListener2.instance = registrar;
                }
            }
        }
        return new LibraryVersionSource(set, registrar);
    }
}
