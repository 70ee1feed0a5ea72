/*
 * Wraps another EncodingAlgorithm: encoded text is written through a SeparatingAppendable, and
 * decoding ignores newline characters. Size limits and padding trimming are delegated.
 */
package unnamed;

import com.google.common.io.BaseEncoding$DecodingException;

import java.io.IOException;
import java.math.RoundingMode;

public final class SeparatedEncoding extends EncodingBase 
{
    public final EncodingAlgorithm delegate;
    
    public SeparatedEncoding( final EncodingAlgorithm delegate ) 
    {
        this.delegate = delegate;
    }
    
   @Override
	public int decodeTo( byte[] target, final CharSequence chars ) throws BaseEncoding$DecodingException 
	{
		// Newline characters are dropped before decoding, so line-broken input decodes like the
		// unbroken text; every other character, other whitespace included, reaches the delegate.
		StringBuilder builder = new StringBuilder( chars.length() );
		char c;
		for ( int i = 0; i < chars.length(); ++i ) 
		{
			c = chars.charAt( i );
			if ( "\n".indexOf( c ) < 0 ) 
			{
				builder.append( c );
			}
		}
		return this.delegate.decodeTo( target, (CharSequence)builder );
	}
    
    public void encodeTo( final Appendable appendable, final byte[] array, final int n )throws IOException 
    {
        final SeparatingAppendable separatingAppendable = new SeparatingAppendable( appendable );
        this.delegate.encodeTo( (Appendable)separatingAppendable, array, n );
    }
    
    public int maxDecodedSize( final int n ) {
        return this.delegate.maxDecodedSize( n );
    }
    
    public int maxEncodedSize( final int n ) {
        final int f = this.delegate.maxEncodedSize( n );
        // Adds one separator per full 64 characters before the last one: a delegate size of 130
        // gives 130 + floor(129 / 64) = 132, while 64 gives 64 + 0 = 64 and 0 stays 0.
        return f + SyncClock.divide( Math.max( 0, f - 1 ), 64, RoundingMode.FLOOR );
    }
    
    public CharSequence trimTrailingPadding( final CharSequence charSequence ) {
        return this.delegate.trimTrailingPadding( charSequence );
    }
    
    public String toString() {
        return this.delegate + ".withSeparator(\"\n\", 64)";
    }
}
