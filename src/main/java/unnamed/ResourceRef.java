package unnamed;

/**
 * A lazily supplied value, read with get().
 */
public interface ResourceRef {
    Object get();
}
