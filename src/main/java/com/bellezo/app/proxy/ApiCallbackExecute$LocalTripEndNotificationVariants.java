/*
 * Lists three constants for driver-score trip-end notification text, in fixed ordinal order.
 */
package com.bellezo.app.proxy;

enum ApiCallbackExecute$LocalTripEndNotificationVariants {
    DRIVER_SCORE_100_TITLE,
    DRIVER_SCORE_100_DES_LINE_1,
    DRIVER_SCORE_LESS_THAN_100_TITLE;
}
