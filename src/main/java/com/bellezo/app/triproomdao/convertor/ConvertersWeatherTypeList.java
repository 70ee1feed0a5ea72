package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import com.bellezo.app.framework.WeatherTypeModel;

import java.util.ArrayList;

public class ConvertersWeatherTypeList {
    public static ArrayList<WeatherTypeModel> fromJson(String str) {
        // Empty text returns a new empty list without calling Gson; null input throws
        // NullPointerException here.
        if (str.isEmpty()) {
            return new ArrayList();
        }
        return (ArrayList) App.gson.fromJson(str, new ConvertersWeatherTypeList$1().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new ConvertersWeatherTypeList$2().type);
    }
}
