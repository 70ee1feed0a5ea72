/*
 * Declares a ThrowingBiConsumer subtype and adds no members of its own.
 */
package unnamed;

public interface ObjectEncoder extends ThrowingBiConsumer {}
