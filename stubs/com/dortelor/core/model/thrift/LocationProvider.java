// Stand-in for the driving-detection SDK's Thrift enum LocationProvider (com.dortelor.core.model.thrift): its constants with their wire values.
package com.dortelor.core.model.thrift;

public enum LocationProvider {
    GPS(1),
    NETWORK(2),
    FUSED(3),
    PASSIVE(4);

    public final int value;

    LocationProvider(int value) {
        this.value = value;
    }

    public static LocationProvider findByValue(int value) {
        for (LocationProvider item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
