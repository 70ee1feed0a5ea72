// Stand-in for the driving-detection SDK's Thrift struct RecordFieldB (four bytes, two ThriftBool flags, an i32 and an i64), with its adapter ConfigStructCodec.
package unnamed;

import com.dortelor.core.model.thrift.ThriftBool;

public final class RecordFieldB {
    public static final ThriftStructAdapter ADAPTER = new ConfigStructCodec();
    public final Byte firstByte;
    public final Byte secondByte;
    public final Byte thirdByte;
    public final Byte fourthByte;
    public final ThriftBool firstFlag;
    public final Integer intValue;
    public final Long longValue;
    public final ThriftBool secondFlag;

    public RecordFieldB(RecordFieldBBuilder builder) {
        this.firstByte = builder.firstByte;
        this.secondByte = builder.secondByte;
        this.thirdByte = builder.thirdByte;
        this.fourthByte = builder.fourthByte;
        this.firstFlag = builder.firstFlag;
        this.intValue = builder.intValue;
        this.longValue = builder.longValue;
        this.secondFlag = builder.secondFlag;
    }
}
