/*
 * Formats the stored timestamp with TripCallbacks.formatDate and swaps its spaces for non-breaking
 * spaces so the date stays on one line. It inserts the date into the owner's format string e,
 * passes the result to setError on the owner's field a, then calls owner.a().
 */
package unnamed;

public final class DateErrorUpdater implements Runnable 
{
    public final long timestamp;
    public final com.google.android.material.datepicker.g owner;
    
    public DateErrorUpdater( final com.google.android.material.datepicker.g owner, final long timestamp ) 
    {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public void run() 
    {
    	final String replace = TripCallbacks.formatDate( this.timestamp ).replace( ' ', '\u00a0' );
    	this.owner.a.setError( String.format( this.owner.e, new Object[] { replace } ) );
        this.owner.a();
    }
}
