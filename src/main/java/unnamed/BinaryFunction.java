package unnamed;

/** A functional interface (callback) that computes a value from two input values. */
public interface BinaryFunction {
    /**
     * Applies this function to the given arguments.
     *
     * @param first the first argument
     * @param second the second argument
     * @return the function result
     */
    Object apply(Object first, Object second);
}
