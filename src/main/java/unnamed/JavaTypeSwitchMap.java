/*
 * Maps WireFormat.JavaType ordinals to case numbers: MESSAGE to 1, ENUM to 2 and every other type
 * to 0. A constant missing at runtime also leaves its slot at 0.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class JavaTypeSwitchMap {
    public static final int[] $SwitchMap$com$dortelor$protobuf$WireFormat$JavaType = new int[WireFormat.JavaType.values().length];

    static {
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$JavaType[WireFormat.JavaType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$dortelor$protobuf$WireFormat$JavaType[WireFormat.JavaType.ENUM.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
    }
}
