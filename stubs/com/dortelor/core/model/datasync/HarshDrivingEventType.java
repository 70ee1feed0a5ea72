// Stand-in for the driving-detection SDK's data-sync protobuf enum HarshDrivingEventType (com.dortelor.core.model.datasync): its constants with their wire values.
package com.dortelor.core.model.datasync;

import androidx.datastore.preferences.protobuf.Internal;

public enum HarshDrivingEventType implements Internal.EnumLite {
    HARSH_BRAKING(0),
    HARSH_ACCELERATION(1),
    HARSH_TURNING(2);

    public final int value;

    HarshDrivingEventType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    public static HarshDrivingEventType forNumber(int value) {
        for (HarshDrivingEventType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
