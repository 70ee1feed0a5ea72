// Stand-in for the driving-detection SDK builder of the Thrift struct RecordFieldD (read by ThriftBoolSettingsAdapter).
package unnamed;

import com.dortelor.core.model.thrift.ThriftBool;

import java.util.List;

public final class RecordFieldDBuilder {
    public ThriftBool flagOne;
    public ThriftBool flagTwo;
    public ThriftBool flagThree;
    public BatteryLevelState subStruct;
    public ThriftSubStructTwo subStructTwo;
    public Byte byteValue;
    public List byteList;
    public ThriftBool flagEight;
    public ThriftBool flagNine;
    public ThriftBool flagTen;

    public RecordFieldD build() {
        return new RecordFieldD(this);
    }
}
