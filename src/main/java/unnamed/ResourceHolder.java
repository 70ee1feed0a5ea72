/*
 * Holder of several resource references and a source. Its close method touches only the
 * SerialExecutor obtained from executorRef and leaves the other fields as they are.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable, AutoCloseable {

    public ResourceRef firstRef;
    public LocationBuilder2 dataStore;
    public ResourceRef secondaryRef;
    public ResourceSource source;
    public ResourceRef executorRef;
    public ResourceRef lastRef;

    @Override
    public final void close() {
        ((SerialExecutor) executorRef.get()).close();
        return;
    }
}
