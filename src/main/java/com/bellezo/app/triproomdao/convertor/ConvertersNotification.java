/*
 * Serializes an ArrayList of NotificationTripData to a JSON string with App.gson, passing the full
 * list type through a TypeToken2 subclass. This class has a write method only and no fromJson.
 */
package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import com.bellezo.app.framework.notificationhistory.NotificationTripData;

import java.util.ArrayList;

import unnamed.TypeToken2;

public class ConvertersNotification {
    public static String toJson(ArrayList arrayList) {
        // The declared list type from the token, not the runtime class of the argument, guides how
        // Gson writes it.
        return App.gson.toJson(arrayList, new NotificationTripDataListWriteType().type);
    }

    private static final class NotificationTripDataListType extends TypeToken2<ArrayList<NotificationTripData>> {
        public NotificationTripDataListType() {
        }
    }

    private static final class NotificationTripDataListWriteType extends TypeToken2<ArrayList<NotificationTripData>> {
        public NotificationTripDataListWriteType() {
        }
    }
}
