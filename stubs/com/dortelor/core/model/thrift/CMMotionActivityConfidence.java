// Stand-in for the driving-detection SDK's Thrift enum CMMotionActivityConfidence (com.dortelor.core.model.thrift): its constants with their wire values.
package com.dortelor.core.model.thrift;

public enum CMMotionActivityConfidence {
    LOW(0),
    MEDIUM(1),
    HIGH(2);

    public final int value;

    CMMotionActivityConfidence(int value) {
        this.value = value;
    }

    public static CMMotionActivityConfidence findByValue(int value) {
        for (CMMotionActivityConfidence item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
