package unnamed;

/**
 * Work run while a store's guard is held; its result is handed back to the caller.
 */
public interface GuardedWork {

    Object execute();
}
