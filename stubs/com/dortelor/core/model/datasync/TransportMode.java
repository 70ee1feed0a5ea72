// Stand-in for the driving-detection SDK's data-sync protobuf enum TransportMode (com.dortelor.core.model.datasync): its constants with their wire values.
package com.dortelor.core.model.datasync;

import androidx.datastore.preferences.protobuf.Internal;

public enum TransportMode implements Internal.EnumLite {
    UNKNOWN(0),
    CAR(1),
    BUS(2),
    TRAIN(3),
    BOAT(4),
    PLANE(5),
    MOTORCYCLE(6),
    BICYCLE(7),
    WALKING(8);

    public final int value;

    TransportMode(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    public static TransportMode forNumber(int value) {
        for (TransportMode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
