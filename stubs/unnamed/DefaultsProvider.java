// Stand-in for a merged supplier interface (the SDK structs' default value, the measurement flags' loader): the implementers name the one call in several ways, each routed to the one they implement.
package unnamed;

public interface DefaultsProvider {
    default Object load() {
        return getDefaultValue();
    }

    default Object getDefaultValue() {
        return provide();
    }

    default Object provide() {
        return createDefault();
    }

    default Object createDefault() {
        return defaultValue();
    }

    default Object defaultValue() {
        return zza();
    }

    default Object zza() {
        return defaults();
    }

    default Object defaults() {
        return load();
    }
}
