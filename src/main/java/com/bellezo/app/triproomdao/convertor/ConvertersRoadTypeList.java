package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import com.bellezo.app.framework.RoadTypeModel;

import java.util.ArrayList;

public class ConvertersRoadTypeList {
    public static ArrayList<RoadTypeModel> fromJson(String str) {
        // Empty text returns a new empty list without calling Gson; null input throws
        // NullPointerException here.
        if (str.isEmpty()) {
            return new ArrayList();
        }
        return (ArrayList) App.gson.fromJson(str, new ConvertersRoadTypeList$1().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new ConvertersRoadTypeList$2().type);
    }
}
