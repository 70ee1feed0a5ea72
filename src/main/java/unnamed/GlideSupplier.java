package unnamed;

/**
 * Supplies one value (BuddyUpdateCallback).
 */
public interface GlideSupplier {
    Object get();
}
