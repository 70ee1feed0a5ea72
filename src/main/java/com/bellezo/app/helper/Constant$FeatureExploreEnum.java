package com.bellezo.app.helper;

/**
 * Feature tour variants chosen by account kind. type always equals the constant name.
 */
public enum Constant$FeatureExploreEnum {
        NEW_ACC_PARENT_ONE_TEEN("NEW_ACC_PARENT_ONE_TEEN"),
        NEW_ACC_PARENT_TWO_TEEN("NEW_ACC_PARENT_TWO_TEEN"),
        NEW_ACC_PARENT_NO_TEEN_BUT_PROTECT_TEEN("NEW_ACC_PARENT_NO_TEEN_BUT_PROTECT_TEEN"),
        NEW_ACC_PARENT_ADDED_PARENT_OR_ADULT("NEW_ACC_PARENT_ADDED_PARENT_OR_ADULT"),
        NEW_ACC_JUST_MY_SELF("NEW_ACC_JUST_MY_SELF"),
        NEW_ACC_TEEN("NEW_ACC_TEEN"),
        NEW_ACC_PARENT_ADULT_SR_ONE_SD("NEW_ACC_PARENT_ADULT_SR_ONE_SD"),
        NEW_ACC_PARENT_ADULT_SR_TWO_SD("NEW_ACC_PARENT_ADULT_SR_TWO_SD"),
        NEW_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD("NEW_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD"),
        NEW_ACC_TEEN_STUDENT("NEW_ACC_TEEN_STUDENT"),
        TEMP_ACC_PARENT_ADULT_SR_ONE_SD("TEMP_ACC_PARENT_ADULT_SR_ONE_SD"),
        TEMP_ACC_PARENT_ADULT_SR_TWO_SD("TEMP_ACC_PARENT_ADULT_SR_TWO_SD"),
        TEMP_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD("TEMP_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD"),
        TEMP_ACC_TEEN_STUDENT("TEMP_ACC_TEEN_STUDENT"),
        TEMP_ACC_ADULT("TEMP_ACC_ADULT"),
        TEMP_ACC_TEEN("TEMP_ACC_TEEN"),
        TEMP_ACC_NONE("TEMP_ACC_NONE"),
        DEFAULT("DEFAULT");
        public final String type;

        Constant$FeatureExploreEnum(String type) {
            this.type = type;
        }

        /**
         * Unmatched or null keys give DEFAULT, never null.
         */
        public static Constant$FeatureExploreEnum getEnumById(String keyId) {
            for (Constant$FeatureExploreEnum fee : values()) {
                if (fee.type.equals(keyId)) {
                    return fee;
                }
            }
            return DEFAULT;
        }
    }
