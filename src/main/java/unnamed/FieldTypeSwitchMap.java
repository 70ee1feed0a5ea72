/*
 * Maps each protobuf WireFormat.FieldType to a case number from 1 to 18, stored at the index of
 * the constant's ordinal, so other code can switch on a plain int. The table is filled once when
 * the class is initialized, and slots left unset read as 0. The numbering differs from
 * WireFieldSwitchMap's, so a number taken from one table must not be used with the other.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public abstract class FieldTypeSwitchMap {
    /**
     * Sized from FieldType.values(), so every ordinal is a valid index; Java zero-fills the array
     * and 0 means no case.
     */
    public static final int[] $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType = new int[WireFormat.FieldType.values().length];

    static {
        // Each assignment has its own catch, so a constant missing from the linked protobuf
        // library leaves only that slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // FIXED64 gets 6 here, while WireFieldSwitchMap gives it 7, and UINT32 comes later at
            // 9 rather than 6.
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.UINT32.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.SFIXED32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.SFIXED64.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.SINT32.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.SINT64.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.ENUM.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.BYTES.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.STRING.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.GROUP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            // MESSAGE takes the highest number, 18, whatever its ordinal is.
            $SwitchMap$com$dortelor$protobuf$WireFormat$FieldType[WireFormat.FieldType.MESSAGE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
    }
}
