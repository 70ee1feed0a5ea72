/*
 * A single type that is both PrimaryListener and SecondaryListener.
 */
package unnamed;

public interface CompositeListener extends PrimaryListener, SecondaryListener {}
