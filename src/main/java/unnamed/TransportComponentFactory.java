package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;

/** The transport factories of Firebase's datatransport registrar, as SwitchableCallback held them (its kinds 25 to 27). */
public final class TransportComponentFactory implements ComponentFactory {
    public final int kind;

    public TransportComponentFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 26 maps to c, 27 to b, and every other kind to a.
     */
    @Override
    public final Object createTransport(com.google.firebase.components.ComponentContainer ts) {
        int i = kind;
        if (i == 26) {
            return TransportRegistrar.c(ts);
        }
        if (i != 27) {
            return TransportRegistrar.a(ts);
        }
        return TransportRegistrar.b(ts);
    }
}
