// Stand-in for the driving-detection SDK's Thrift enum TransportMode (com.dortelor.core.model.thrift): its constants with their wire values.
package com.dortelor.core.model.thrift;

public enum TransportMode {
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

    public static TransportMode findByValue(int value) {
        for (TransportMode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    public static TransportMode forNumber(int value) {
        return findByValue(value);
    }
}
