// Stand-in for the driving-detection SDK's data-sync protobuf enum GeofenceEventType (com.dortelor.core.model.datasync): its constants with their wire values.
package com.dortelor.core.model.datasync;

import androidx.datastore.preferences.protobuf.Internal;

public enum GeofenceEventType implements Internal.EnumLite {
    ENTER(0),
    EXIT(1),
    DWELL(2);

    public final int value;

    GeofenceEventType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    public static GeofenceEventType forNumber(int value) {
        for (GeofenceEventType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
