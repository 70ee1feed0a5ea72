package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.framework.notificationhistory.NotificationTripData;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * Carries the ArrayList<NotificationTripData> type through its generic superclass.
 */
class ConvertersNotification$1 extends TypeToken2<ArrayList<NotificationTripData>> {
    public ConvertersNotification$1() {
    }
}
