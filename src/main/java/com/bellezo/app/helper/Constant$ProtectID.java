package com.bellezo.app.helper;

/**
 * Who the user protects, as persisted int ids. Unknown ids give UNKNOWN_NOT_DEFINED.
 */
public enum Constant$ProtectID {
        UNKNOWN_NOT_DEFINED(0),
        TEEN_DRIVER(1),
        CHILDREN_BELOW_DRIVING_AGE(2),
        PARTNER_SPOUSE(3),
        EXTENDED_FAMILY_FRIENDS(4),
        JUST_MY_SELF(5);
        public final int id;

        Constant$ProtectID(int id) {
            this.id = id;
        }
        public static Constant$ProtectID getEnumById(int value) {
            for (Constant$ProtectID id : Constant$ProtectID.values()) {
                if (id.id == value) {
                    return id;
                }
            }
            return Constant$ProtectID.UNKNOWN_NOT_DEFINED;
        }
    }
