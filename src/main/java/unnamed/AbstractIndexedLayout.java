/*
 * Abstract AnalyticsProvider subclass that passes its int argument straight to the superclass
 * constructor.
 */
package unnamed;

public abstract class AbstractIndexedLayout extends AnalyticsProvider
{
    public AbstractIndexedLayout( final int n) {
        super(n);
    }
}
