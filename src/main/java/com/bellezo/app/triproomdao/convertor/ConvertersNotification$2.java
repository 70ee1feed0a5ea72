package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.framework.notificationhistory.NotificationTripData;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * Supplies the list type ConvertersNotification.toJson passes to Gson.
 */
class ConvertersNotification$2 extends TypeToken2<ArrayList<NotificationTripData>> {
    public ConvertersNotification$2() {
    }
}
