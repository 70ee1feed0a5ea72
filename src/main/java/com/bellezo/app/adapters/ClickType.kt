package com.bellezo.app.adapters

/**
 * Kinds of tap an adapter row can report; only the names are shown here, so handlers decide what
 * each means.
 */
enum class ClickType {
    DELETE_PUSH,
    SAY_CONGRATS,
    SET_TRIP_ALERT,
    GIVE_ACCESS,
    NO_CURRENT_LOCATION,
    YES_CURRENT_LOCATION,
    CHECK_IN_NOTIFICATION,
    NEAR_BY_NOTIFICATION,
    TRIP_START_STOP_PUSH,
    APP_CHECK_STATUS,
    VIEW_DRIVES,
    VIEW_BUDDY_PAST_SCREEN,
    VIEW_WEEKLY_SCREEN,
    SOS_VIEW_LOCATION,
    SOS_SHARE_LOCATION,
    CRASH_VIEW_LOCATION,
    CRASH_SHARE_LOCATION,
    ADD_ON_CLICK,
    SOS_BUTTON_CANCEL,
    CRASH_BUTTON_CANCEL
}
