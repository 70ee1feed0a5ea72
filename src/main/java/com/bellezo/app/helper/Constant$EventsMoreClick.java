package com.bellezo.app.helper;

/**
 * Actions offered from an event's more menu.
 */
public enum Constant$EventsMoreClick {
        ADD_CONFERENCE_NUMBERS,
        EDIT_CONFERENCE_NUMBERS,
        ADD_CONFERENCE_APP_LINK,
        EDIT_CONFERENCE_APP_LINK,
        ADD_LOCATION,
        EDIT_LOCATION,
        VIEW_IN_CALENDAR
    }
