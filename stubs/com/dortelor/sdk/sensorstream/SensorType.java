// Stand-in for the driving-detection SDK's SensorType: the sensors it streams, each with its time-series event type number.
package com.dortelor.sdk.sensorstream;

import com.dortelor.core.model.thrift.TimeSeriesType;

public enum SensorType {
    ACCELEROMETER(TimeSeriesType.ACCELEROMETER),
    GYROSCOPE(TimeSeriesType.GYROSCOPE),
    MAGNETOMETER(TimeSeriesType.MAGNETOMETER),
    BAROMETER(TimeSeriesType.BAROMETER),
    ROTATION_VECTOR(TimeSeriesType.ROTATION_VECTOR),
    GRAVITY(TimeSeriesType.GRAVITY);

    public final TimeSeriesType timeSeriesType;

    SensorType(TimeSeriesType timeSeriesType) {
        this.timeSeriesType = timeSeriesType;
    }

    public static SensorType fromTimeSeriesType(TimeSeriesType type) {
        for (SensorType item : values()) {
            if (item.timeSeriesType == type) {
                return item;
            }
        }
        return null;
    }

    public static SensorType fromEvenTypeConstant(Byte eventType) {
        return eventType == null ? null : fromTimeSeriesType(TimeSeriesType.findByValue(eventType));
    }
}
