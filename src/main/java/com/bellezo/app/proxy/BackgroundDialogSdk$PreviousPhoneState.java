package com.bellezo.app.proxy;

/**
 * Ordinals run 0 to 2 in declaration order; PHONE_STATE_UNKNOWN is 2.
 */
enum BackgroundDialogSdk$PreviousPhoneState {
    PHONE_STATE_LOCK,
    PHONE_STATE_UNLOCK,
    PHONE_STATE_UNKNOWN;
}
