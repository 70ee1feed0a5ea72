// Stand-in for the driving-detection SDK's Thrift enum PayloadTypeBucketForExternalSubmissionControl (com.dortelor.core.model.thrift): its constants with their wire values.
package com.dortelor.core.model.thrift;

public enum PayloadTypeBucketForExternalSubmissionControl {
    ALWAYS_SUBMIT(0),
    GENERAL_DETECTIONS(1),
    SDK_INFO(2),
    VEHICLE_CRASH_INFO(3);

    public final int value;

    PayloadTypeBucketForExternalSubmissionControl(int value) {
        this.value = value;
    }

    public static PayloadTypeBucketForExternalSubmissionControl findByValue(int value) {
        for (PayloadTypeBucketForExternalSubmissionControl item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
