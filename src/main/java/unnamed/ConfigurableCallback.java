package unnamed;

/**
 * Adds no members to Callback.
 */
public interface ConfigurableCallback extends Callback {
}
