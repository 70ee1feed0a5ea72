package com.bellezo.app.helper;

/**
 * Drive score schema switch. id equals name() for both constants.
 */
public enum Constant$DriveScoreCalculation {
        OLD_SCHEMA("OLD_SCHEMA"),
        NEW_SCHEMA_WITH_SPEEDING_PATH("NEW_SCHEMA_WITH_SPEEDING_PATH");

        public final String id;

        Constant$DriveScoreCalculation(String value) {
            this.id = value;
        }
    }
