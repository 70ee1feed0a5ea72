/*
 * Abstract s65 subclass that only adds an abstract copy returning s65.
 */
package unnamed;

public abstract class ChainedConverter extends s65 {
    public abstract s65 copy();
}
