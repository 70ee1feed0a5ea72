// Stand-in for the driving-detection SDK's Thrift enum DetectionTrigger (com.dortelor.core.model.thrift): its constants with their wire values.
package com.dortelor.core.model.thrift;

public enum DetectionTrigger {
    AUTOMATIC(1),
    EXTERNAL(2);

    public final int value;

    DetectionTrigger(int value) {
        this.value = value;
    }

    public static DetectionTrigger findByValue(int value) {
        for (DetectionTrigger item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
