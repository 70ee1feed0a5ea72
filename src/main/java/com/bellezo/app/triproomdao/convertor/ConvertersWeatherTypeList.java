/*
 * Converts between JSON and ArrayList<WeatherTypeModel> with App.gson, using TypeToken2 subclasses
 * to give Gson the generic list type. An empty string yields a new empty list without touching
 * Gson, and a null string throws at isEmpty.
 */
package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import com.bellezo.app.framework.WeatherTypeModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

public class ConvertersWeatherTypeList {
    public static ArrayList<WeatherTypeModel> fromJson(String str) {
        // This guard keeps the result non-null for an empty stored value, while the DialIn and
        // TrafficSign converters lack it.
        if (str.isEmpty()) {
            return new ArrayList();
        }
        return (ArrayList) App.gson.fromJson(str, new WeatherTypeListReadType().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new WeatherTypeListWriteType().type);
    }

    private static final class WeatherTypeListReadType extends TypeToken2<ArrayList<WeatherTypeModel>> {
        public WeatherTypeListReadType() {
        }
    }

    private static final class WeatherTypeListWriteType extends TypeToken2<ArrayList<WeatherTypeModel>> {
        public WeatherTypeListWriteType() {
        }
    }
}
