package unnamed;

/**
 * Provides an instance on each call to get().
 */
public interface InstanceProvider {
    Object get();
}
