package unnamed;

/**
 * Function run by the event store on a database or cursor; returns the result of the step.
 */
public interface StoreFunction {

    Object apply(Object input);
}
