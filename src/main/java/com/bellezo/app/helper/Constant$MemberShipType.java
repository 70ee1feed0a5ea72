package com.bellezo.app.helper;

/**
 * Membership roles as string ids.
 */
public enum Constant$MemberShipType {
        FREE("0"),
        PURCHASER("1"),
        ADDON("2");
        public final String id;
        Constant$MemberShipType(String id) {
            this.id = id;
        }
        /**
         * Anything unrecognised, null included, is treated as FREE, which downgrades rather than
         * fails.
         */
        public static Constant$MemberShipType getEnumById(String keyId) {
            for (Constant$MemberShipType type : Constant$MemberShipType.values()) {
                if (type.id.equals(keyId)) {
                    return type;
                }
            }
            return Constant$MemberShipType.FREE;
        }
    }
