/*
 * Mutable holder for value, lower and upper that produces an IntRange.
 */
package unnamed;

public final class IntRangeBuilder 
{
	public int value;
	public int lower;
	public int upper;

	public IntRangeBuilder() 
	{
		super();
		this.value = 0;
		this.lower = 0;
		this.upper = 0;
	}

	public IntRangeBuilder( final int value , final int lower , final int upper ) 
	{
		super();
		this.value = value;
		this.lower = lower;
		this.upper = upper;
	}

	/**
	 * lower and upper stay 0, so build passes its check.
	 */
	public IntRangeBuilder( final int value ) 
	{
		super();
		this.value = value;
	}

	/**
	 * Rejects lower greater than upper through ViewFinder.checkArgument before handing this
	 * builder to IntRange.
	 */
	public IntRange build() 
	{
		ViewFinder.checkArgument( this.lower <= this.upper );
		return new IntRange( this );
	}

	public IntRangeBuilder( final int first , final int second ) 
	{
	}
}
