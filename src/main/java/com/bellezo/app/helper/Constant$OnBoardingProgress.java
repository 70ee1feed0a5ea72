package com.bellezo.app.helper;

/**
 * Onboarding step stored as a lower-case key.
 */
public enum Constant$OnBoardingProgress {
        NONE("none"),
        ADD_PERSONA("add_persona"),
        ADD_CONNECTION("add_connection"),
        PERMISSION("permission"),
        MEMBERSHIP_PAYWALL("membership_paywall"),
        JOIN_ANOTHER_PLAN("join_another_plan"),
        FEATURE_EXPLANATION("feature_explanation");
        public final String type;
        Constant$OnBoardingProgress(String type) {
            this.type = type;
        }
        /**
         * Unknown or null keys map to NONE, meaning onboarding restarts from the beginning.
         */
        public static Constant$OnBoardingProgress getEnumById(String keyId) {
            for (Constant$OnBoardingProgress type : values()) {
                if (type.type.equals(keyId)) {
                    return type;
                }
            }
            return Constant$OnBoardingProgress.NONE;
        }
    }
