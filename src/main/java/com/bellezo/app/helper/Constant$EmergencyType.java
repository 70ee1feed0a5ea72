package com.bellezo.app.helper;

/**
 * Emergency states as signed string ids. Negative ids are states before activation, and order is
 * not implied by ordinal.
 */
public enum Constant$EmergencyType {
        NOTHING("-2"),
        CREATED("-1"),
        NOT_ACTIVE("0"),
        ACTIVE("1"),
        ACTIVE_BUT_CANCEL("2");
        public final String type;

        Constant$EmergencyType(String type) {
            this.type = type;
        }
    }
