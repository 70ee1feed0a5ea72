/*
 * Lookup table from a TransmittableDataType ordinal to case numbers 1 to 3 for SDK info, vehicle
 * crash info and general detections; any other constant maps to 0. Each entry catches
 * NoSuchFieldError so that class loading survives a constant missing at runtime.
 */
package unnamed;

import com.dortelor.sdk.TransmittableDataType;

abstract class TransmittableDataTypeMapping {
    static final int[] $SwitchMap$com$dortelor$sdk$TransmittableDataType = new int[TransmittableDataType.values().length];

    static {
        try {
            $SwitchMap$com$dortelor$sdk$TransmittableDataType[TransmittableDataType.SDK_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dortelor$sdk$TransmittableDataType[TransmittableDataType.VEHICLE_CRASH_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dortelor$sdk$TransmittableDataType[TransmittableDataType.GENERAL_DETECTIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
