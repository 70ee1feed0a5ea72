// Stand-in for a driving-detection SDK Thrift struct (field 2 of StatusUpdateEvent, read and written by ThriftBoolStructAdapter), with its adapter.
package unnamed;

import com.dortelor.core.model.events.ThriftBool;

public final class Status2 {
    public static final ThriftBoolStructAdapter ADAPTER = new ThriftBoolStructAdapter();
    public final Byte first;
    public final Byte second;
    public final Byte third;
    public final Byte fourth;
    public final ThriftBool fifth;
    public final Integer sixth;
    public final Long seventh;
    public final ThriftBool eighth;

    public Status2(Byte first, Byte second, Byte third, Byte fourth, ThriftBool fifth, Integer sixth, Long seventh, ThriftBool eighth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }
}
