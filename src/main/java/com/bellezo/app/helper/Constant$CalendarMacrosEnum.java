package com.bellezo.app.helper;

import java.util.Calendar;

/**
 * Timeouts as a Calendar field plus an amount, suited to Calendar.add. For example, HOUR_OF_DAY
 * with 1 adds one hour.
 */
public enum Constant$CalendarMacrosEnum {
        LIVE_LOCATION_ANIMATION_TIME_OUT(Calendar.MINUTE, 1),
        LIVE_LOCATION_GRAY_TIME_OUT(Calendar.HOUR_OF_DAY, 1),
        LIVE_LOCATION_CYCLE_WALKING_TIME_OUT(Calendar.MINUTE, 1);

        public final int calendarParam;
        public final int calendarValue;

        Constant$CalendarMacrosEnum(int calendarParam, int calendarValue) {
            this.calendarParam = calendarParam;
            this.calendarValue = calendarValue;
        }
    }
