// Stand-in for the driving-detection SDK's Thrift enum OS (com.dortelor.core.model.thrift): its constants with their wire values.
package com.dortelor.core.model.thrift;

public enum OS {
    ANDROID(1),
    IOS(2);

    public final int value;

    OS(int value) {
        this.value = value;
    }

    public static OS findByValue(int value) {
        for (OS item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
