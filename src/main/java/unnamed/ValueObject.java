package unnamed;

/**
 * Marker of the SDK's event and value structs (each one a Thrift struct with its own adapter).
 */
public interface ValueObject {
}
