/*
 * Converts between JSON and ArrayList<RoadTypeModel> with App.gson, and a TypeToken2 subclass for
 * each direction carries the generic type. fromJson maps an empty string to a new empty list
 * without calling Gson, and a null string throws a NullPointerException at isEmpty.
 */
package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import com.bellezo.app.framework.RoadTypeModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

public class ConvertersRoadTypeList {
    public static ArrayList<RoadTypeModel> fromJson(String str) {
        // For example, "" returns a fresh empty list straight away, while "[]" goes through Gson
        // and also gives an empty list.
        if (str.isEmpty()) {
            return new ArrayList();
        }
        return (ArrayList) App.gson.fromJson(str, new RoadTypeListReadType().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new RoadTypeListWriteType().type);
    }

    private static final class RoadTypeListReadType extends TypeToken2<ArrayList<RoadTypeModel>> {
        public RoadTypeListReadType() {
        }
    }

    private static final class RoadTypeListWriteType extends TypeToken2<ArrayList<RoadTypeModel>> {
        public RoadTypeListWriteType() {
        }
    }
}
