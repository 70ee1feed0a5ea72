package com.bellezo.app.helper;

/**
 * Persona ids as persisted ints. The numbers must stay stable, since stored values are mapped back
 * by id.
 */
public enum Constant$PersonaID {
        UNKNOWN_NOT_DEFINED(0),
        PARENT_OF_NEW_DRIVER(1),
        PARENT_OF_NON_DRIVER(2),
        PARENT_OF_NON_AND_NEW_DRIVER(3),
        ADULT_DRIVER(4),
        TEEN_DRIVER(5),
        NON_DRIVER(6),
        NOT_ANSWERED(7),
        NOT_PARENT(8);
        public final int id;
        Constant$PersonaID(int id) {
            this.id = id;
        }
        /**
         * Unmatched ints give UNKNOWN_NOT_DEFINED, for example 9 or -1.
         */
        public static Constant$PersonaID getEnumById(int value) {
            for (Constant$PersonaID id : Constant$PersonaID.values()) {
                if (id.id == value) {
                    return id;
                }
            }
            return Constant$PersonaID.UNKNOWN_NOT_DEFINED;
        }
    }
