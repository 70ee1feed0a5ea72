package com.bellezo.app.helper;

import android.annotation.SuppressLint;

@SuppressLint("InlinedApi")
    public enum Constant$BackUpOptionEnum {
        NEVER("Never"),
        WHEN_I_TAP_BACKUP("Only When i tap \"Back up\""),
        DAILY("Daily"),
        WEEKLY("Weekly"),
        MONTHLY("Monthly");
        public final String backUpOptionValue;

        Constant$BackUpOptionEnum(String backUpOptionValue) {
            this.backUpOptionValue = backUpOptionValue;
        }
    }
