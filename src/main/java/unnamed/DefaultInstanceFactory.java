/*
 * Subclass of l whose only override, b(), forwards to the static m.b() and keeps no state.
 */
package unnamed;

public final class DefaultInstanceFactory extends androidx.datastore.preferences.protobuf.l {
    @Override
    public final androidx.datastore.preferences.protobuf.m b() {
        return androidx.datastore.preferences.protobuf.m.b();
    }
}
