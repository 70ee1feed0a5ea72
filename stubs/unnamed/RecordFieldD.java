// Stand-in for the driving-detection SDK's Thrift struct RecordFieldD (three ThriftBool flags, the battery and disk-space states, a byte, a byte list and three more flags), with its adapter ThriftBoolSettingsAdapter.
package unnamed;

import com.dortelor.core.model.thrift.ThriftBool;

import java.util.List;

public final class RecordFieldD {
    public static final Codec ADAPTER = new ThriftBoolSettingsAdapter();
    public final ThriftBool flagOne;
    public final ThriftBool flagTwo;
    public final ThriftBool flagThree;
    public final BatteryLevelState subStruct;
    public final ThriftSubStructTwo subStructTwo;
    public final Byte byteValue;
    public final List byteList;
    public final ThriftBool flagEight;
    public final ThriftBool flagNine;
    public final ThriftBool flagTen;

    public RecordFieldD(RecordFieldDBuilder builder) {
        this.flagOne = builder.flagOne;
        this.flagTwo = builder.flagTwo;
        this.flagThree = builder.flagThree;
        this.subStruct = builder.subStruct;
        this.subStructTwo = builder.subStructTwo;
        this.byteValue = builder.byteValue;
        this.byteList = builder.byteList;
        this.flagEight = builder.flagEight;
        this.flagNine = builder.flagNine;
        this.flagTen = builder.flagTen;
    }
}
