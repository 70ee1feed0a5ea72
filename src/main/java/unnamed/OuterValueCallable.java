/*
 * Supplier whose get passes the stored ActivityMonitor and timestamp to
 * ActivityMonitor.recordRecentActivity and returns that result.
 */
package unnamed;

final class OuterValueCallable extends ValueSupplierBase
{
    final ActivityMonitor owner;
    final long timestamp;
    
    public OuterValueCallable( final ActivityMonitor owner,  final long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }
    
    @Override
    public final Object get() {
        return ActivityMonitor.recordRecentActivity(this.owner, this.timestamp);
    }
}
