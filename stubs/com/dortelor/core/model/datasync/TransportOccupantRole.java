// Stand-in for the driving-detection SDK's data-sync protobuf enum TransportOccupantRole (com.dortelor.core.model.datasync): its constants with their wire values.
package com.dortelor.core.model.datasync;

import androidx.datastore.preferences.protobuf.Internal;

public enum TransportOccupantRole implements Internal.EnumLite {
    UNKNOWN(0),
    DRIVER(1),
    PASSENGER(2);

    public final int value;

    TransportOccupantRole(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

    public static TransportOccupantRole forNumber(int value) {
        for (TransportOccupantRole item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
