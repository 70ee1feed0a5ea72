package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import java.util.ArrayList;

public class ConvertersNotification {
    /**
     * Writes the list as JSON using the ArrayList<NotificationTripData> type.
     */
    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new ConvertersNotification$2().type);
    }
}
