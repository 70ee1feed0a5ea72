/*
 * BaseHolder subclass that adds one mutable long and passes its int to the superclass.
 */
package unnamed;

public class ValueHolder extends BaseHolder
{
    public long value;
    
    public ValueHolder(final int n) {
        super(n);
    }
}
