// Stand-in for the driving-detection SDK builder of the Thrift struct RecordFieldB (read by ConfigStructCodec).
package unnamed;

import com.dortelor.core.model.thrift.ThriftBool;

public final class RecordFieldBBuilder {
    public Byte firstByte;
    public Byte secondByte;
    public Byte thirdByte;
    public Byte fourthByte;
    public ThriftBool firstFlag;
    public Integer intValue;
    public Long longValue;
    public ThriftBool secondFlag;

    public RecordFieldB build() {
        return new RecordFieldB(this);
    }
}
