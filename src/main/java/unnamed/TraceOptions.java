/*
 * Immutable one-byte set of trace flags whose lowest bit reports sampling; DEFAULT has all flags
 * clear.
 */
package unnamed;

import java.util.Arrays;

public final class TraceOptions 
{
    public static final TraceOptions DEFAULT;
    public final byte flags;
    
    public TraceOptions( final byte flags ) 
    {
        super();
        this.flags = flags;
    }
    
    @Override
	public boolean equals( final Object other ) 
	{
		if ( other == this ) 
		{
			return true;
		}
		else
		{
			if ( !(other instanceof TraceOptions) ) 
			{
				return false;
			}
		}
		final TraceOptions traceOptions = (TraceOptions)other;
		return this.flags == traceOptions.flags;
	}
    
    @Override
    public int hashCode() 
    {
        // Arrays.hashCode of a single byte is 31 + flags, so flags 1 hashes to 32.
        return Arrays.hashCode( new byte[] { this.flags } );
    }
    
    @Override
	public String toString() 
	{
		final StringBuilder sb = new StringBuilder( "TraceOptions" );
		sb.append( "{" );
		sb.append( "sampled=" );
		// Only bit 0 is shown: flags 3 prints sampled=true and flags 2 prints sampled=false,
		// though equals still tells 2 apart from 0.
		if ( ( this.flags & 0x1 ) != 0x0 ) 
		{
			sb.append( true );
		} 
		else 
		{
			sb.append( false );
		}
		sb.append( "}" );
		return sb.toString();
	}
    
    static 
    {
        DEFAULT = new TraceOptions( (byte)0 );
    }
}
