// Stand-in for a driving-detection SDK Thrift struct (SDK configuration field 46, written inline by ConfigAdapter): four optional ThriftBool enums (i32), with its adapter.
package unnamed;

import com.dortelor.core.model.events.ThriftBool;

import java.io.IOException;

public final class FeatureToggles {
    public static final ThriftStructAdapter ADAPTER = new ThriftStructAdapter() {
        @Override
        public Object read(ThriftProtocol protocol) throws IOException {
            ThriftBool[] flags = new ThriftBool[4];
            while (true) {
                FieldTag tag = protocol.readFieldBegin();
                if (tag.type == 0) {
                    return new FeatureToggles(flags[0], flags[1], flags[2], flags[3]);
                }
                if (tag.type == 8 && tag.id >= 1 && tag.id <= 4) {
                    flags[tag.id - 1] = ThriftBool.findByValue(protocol.readI32());
                } else {
                    ProtocolUtil.skip(protocol, tag.type);
                }
            }
        }

        @Override
        public void write(ThriftProtocol protocol, Object value) throws IOException {
            FeatureToggles toggles = (FeatureToggles) value;
            ThriftBool[] flags = {toggles.firstFlag, toggles.secondFlag, toggles.thirdFlag, toggles.fourthFlag};
            for (int i = 0; i < flags.length; i++) {
                if (flags[i] != null) {
                    protocol.writeFieldBegin(i + 1, (byte) 8);
                    protocol.writeI32(flags[i].value);
                }
            }
            protocol.writeByte((byte) 0);
        }
    };
    public final ThriftBool firstFlag;
    public final ThriftBool secondFlag;
    public final ThriftBool thirdFlag;
    public final ThriftBool fourthFlag;

    public FeatureToggles(ThriftBool firstFlag, ThriftBool secondFlag, ThriftBool thirdFlag, ThriftBool fourthFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }
}
