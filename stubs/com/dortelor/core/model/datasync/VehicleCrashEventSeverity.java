// Stand-in for the driving-detection SDK's data-sync protobuf enum VehicleCrashEventSeverity (com.dortelor.core.model.datasync): its constants with their wire values.
package com.dortelor.core.model.datasync;

import androidx.datastore.preferences.protobuf.Internal;

public enum VehicleCrashEventSeverity implements Internal.EnumLite {
    LOW(0),
    MEDIUM(1),
    HIGH(2);

    public final int value;

    VehicleCrashEventSeverity(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    public static VehicleCrashEventSeverity forNumber(int value) {
        for (VehicleCrashEventSeverity item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
