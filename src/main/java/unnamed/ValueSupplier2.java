package unnamed;

/**
 * Supplies one value (BuddyUpdateCallback).
 */
public interface ValueSupplier2 {
    Object get();
}
