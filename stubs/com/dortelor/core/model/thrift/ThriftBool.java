// Stand-in for the vendor SDK's Thrift enum ThriftBool (core.model.thrift): a yes/no/unknown flag with its wire value.
package com.dortelor.core.model.thrift;

public enum ThriftBool {
    FALSE(0),
    TRUE(1),
    UNKNOWN(2);

    public final int value;

    ThriftBool(int value) {
        this.value = value;
    }

    public static ThriftBool findByValue(int value) {
        for (ThriftBool item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
