// Stand-in for the driving-detection SDK's Thrift enum DataAction (com.dortelor.core.model.thrift): its constants with their wire values.
package com.dortelor.core.model.thrift;

public enum DataAction {
    KEEP(0),
    DELETE(1);

    public final int value;

    DataAction(int value) {
        this.value = value;
    }

    public static DataAction findByValue(int value) {
        for (DataAction item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
