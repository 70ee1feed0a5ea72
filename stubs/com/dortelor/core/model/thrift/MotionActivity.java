// Stand-in for the driving-detection SDK's Thrift enum MotionActivity (com.dortelor.core.model.thrift): its constants with their wire values.
package com.dortelor.core.model.thrift;

public enum MotionActivity {
    UNKNOWN(0),
    STATIONARY(1),
    WALKING(2),
    RUNNING(3),
    CYCLING(4),
    AUTOMOTIVE(5);

    public final int value;

    MotionActivity(int value) {
        this.value = value;
    }

    public static MotionActivity findByValue(int value) {
        for (MotionActivity item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
