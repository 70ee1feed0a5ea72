package unnamed;

/**
 * Supplies an instance on each call to get().
 */
public interface ResourceRef {
    Object get();
}
