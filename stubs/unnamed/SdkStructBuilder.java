// Stand-in for the driving-detection SDK's merged Thrift builder filled field by field by ThriftBoolStructAdapter (kind 13: Status2) and ProtoCodec kind 6 (kind 15: BehaviorEvents); kind = the struct it builds.
package unnamed;

import com.dortelor.core.model.events.ThriftBool;

public final class SdkStructBuilder {
    public final int kind;
    public Byte first;
    public Byte second;
    public Byte third;
    public Byte fourth;
    public ThriftBool fifth;
    public Integer sixth;
    public Long seventh;
    public ThriftBool eighth;
    public Object acceleration;
    public Object anomalies;
    public Object boundaries;
    public Object turn;
    public Object crash;
    public Object idle;
    public Object traffic;
    public Object breakdown;

    public SdkStructBuilder(int kind) {
        this.kind = kind;
    }

    public Status2 build() {
        return new Status2(first, second, third, fourth, fifth, sixth, seventh, eighth);
    }
}
