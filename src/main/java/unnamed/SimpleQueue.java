/*
 * A minimal queue contract of offer, poll, isEmpty and clear, with Object elements.
 */
package unnamed;

public interface SimpleQueue
{
    void clear();
    
    boolean isEmpty();
    
    boolean offer(final Object p0);
    
    Object poll();
}
