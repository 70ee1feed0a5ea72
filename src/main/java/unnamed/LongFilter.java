/*
 * Value filter whose subclasses decide whether to accept a primitive long.
 */
package unnamed;

public abstract class LongFilter implements ValueFilter {
	public abstract boolean accept(long value);
}
