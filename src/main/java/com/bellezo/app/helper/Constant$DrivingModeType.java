package com.bellezo.app.helper;

/**
 * Driving modes stored as string ids "0" to "2".
 */
public enum Constant$DrivingModeType {
        NONE("0"),
        SR("1"),
        SD("2");
        public final String id;

        Constant$DrivingModeType(String id) {
            this.id = id;
        }

        /**
         * Any unmatched id, including null, resolves to NONE, so an unknown stored mode reads as
         * no mode.
         */
        public static Constant$DrivingModeType getEnumById(String keyId) {
            for (Constant$DrivingModeType type : Constant$DrivingModeType.values()) {
                if (type.id.equals(keyId)) {
                    return type;
                }
            }
            return Constant$DrivingModeType.NONE;
        }
    }
