package com.bellezo.app.helper;

/**
 * Contact-adding flows the add-contact screen can be opened for. Switches over it must grow with
 * any new constant.
 */
public enum Constant$AddContactType {
        BUDDY,
        ON_BOARDING_INVITE,
        SHARE_ETA,
        SHARE_SUBSCRIPTION,
        ADD_MANUALLY,
        ADD_TEEN_FOR_REPORT;
    }
