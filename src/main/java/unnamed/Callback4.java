/*
 * Callback for visiting a serial descriptor: a ready signal, a capability check, and per-element
 * handling.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Callback4 {
    void onReady(SerialDescriptor serialDescriptor);

    boolean canHandle(SerialDescriptor serialDescriptor);

    void handleItem(SerialDescriptor serialDescriptor, int index, SerializerHolder serializerHolder, Object obj);
}
