/*
 * Immutable value of two fields, isLow and percentThreshold, copied from a LowStateBuilder, with
 * value-based equals and hashCode and a LowDiskSpaceState text form; ADAPTER is one shared
 * StateAdapter.
 */
package unnamed;

import com.dortelor.core.model.thrift.ThriftBool;

public final class ThriftSubStructTwo implements ValueObject 
{
    public final ThriftBool isLow;
    public final Byte percentThreshold;
    
    public static final StateAdapter ADAPTER = new StateAdapter();
   
    public ThriftSubStructTwo(final LowStateBuilder productsCallback) 
    {
        super();
        this.isLow = (ThriftBool)productsCallback.isLow;
        this.percentThreshold = (Byte)productsCallback.percentThreshold;
    }
    
    public boolean equals(final Object o) 
    {
        if (this == o) 
        {
            return true;
        }
        if (o == null) 
        {
            return false;
        }
        if (!(o instanceof ThriftSubStructTwo)) 
        {
            return false;
        }
        final ThriftSubStructTwo thriftSubStructTwo = (ThriftSubStructTwo)o;
        final ThriftBool isLow = this.isLow;
        final ThriftBool isLow2 = thriftSubStructTwo.isLow;
        // Each field matches if both sides are the same reference or equals says so; the
        // same-reference test also covers two null fields.
        return (isLow == isLow2 || isLow.equals(isLow2)) && (this.percentThreshold == thriftSubStructTwo.percentThreshold || this.percentThreshold.equals(thriftSubStructTwo.percentThreshold));
    }
    
    public int hashCode() {
        // Mixes the two field hashes by XOR with a fixed constant and multiplication, and int
        // overflow simply wraps; equal objects give equal hashes because both parts come from the
        // fields' own hashCode.
        return ((this.isLow.hashCode() ^ 0x1000193) * -2128831035 ^ this.percentThreshold.hashCode()) * -2128831035;
    }
    
    /**
     * A percentThreshold of 10 gives "LowDiskSpaceState{is_low=..., percent_threshold=10}", with
     * isLow printed through its own toString.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("LowDiskSpaceState");
        sb.append("{");
        sb.append("is_low=");
        sb.append(this.isLow);
        sb.append(", ");
        sb.append("percent_threshold=");
        sb.append(this.percentThreshold);
        sb.append("}");
        return sb.toString();
    }
}
