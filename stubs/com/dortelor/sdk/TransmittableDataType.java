// Stand-in for the driving-detection SDK's TransmittableDataType: the kinds of data it may send.
package com.dortelor.sdk;

public enum TransmittableDataType {
    ALL, GENERAL_DETECTIONS, SDK_INFO, VEHICLE_CRASH_INFO
}
