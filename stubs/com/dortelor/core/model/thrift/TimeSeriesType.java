// Stand-in for the driving-detection SDK's Thrift enum TimeSeriesType (com.dortelor.core.model.thrift): its constants with their wire values.
package com.dortelor.core.model.thrift;

public enum TimeSeriesType {
    ACCELEROMETER(1),
    GYROSCOPE(2),
    MAGNETOMETER(3),
    BAROMETER(4),
    ROTATION_VECTOR(5),
    GRAVITY(6);

    public final int value;

    TimeSeriesType(int value) {
        this.value = value;
    }

    public static TimeSeriesType findByValue(int value) {
        for (TimeSeriesType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
