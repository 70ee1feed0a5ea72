// Stand-in for the driving-detection SDK's CrashSeverityInternal: the crash model's severity grades.
package com.dortelor.sdk.ondevicecommon;

public enum CrashSeverityInternal {
    INVALID, LOW, MEDIUM, HIGH;

    // The grade as the crash event's Thrift string constant.
    public String toThriftEventConstant() {
        return name();
    }
}
