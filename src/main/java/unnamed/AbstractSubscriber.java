/*
 * Empty abstract base that implements Subscriber and adds no fields or methods of its own.
 */
package unnamed;

public abstract class AbstractSubscriber implements Subscriber {}
