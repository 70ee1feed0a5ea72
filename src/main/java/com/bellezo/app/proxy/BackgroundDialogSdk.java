package com.bellezo.app.proxy;

/**
 * Phone lock state kinds used while a trip is watched for phone use.
 */
public class BackgroundDialogSdk {

    /**
     * Ordinals run 0 to 2 in declaration order; PHONE_STATE_UNKNOWN is 2.
     */
    public enum PreviousPhoneState {
        PHONE_STATE_LOCK,
        PHONE_STATE_UNLOCK,
        PHONE_STATE_UNKNOWN;
    }
}
