/*
 * Converts between JSON and a list of lists of Double with App.gson, and TypeToken2 subclasses
 * carry the nested generic type. For example, "[[1.0,2.0],[3.0,4.0]]" reads back as two inner
 * lists of two values each.
 */
package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import java.util.ArrayList;

import unnamed.TypeToken2;

public class ConvertersTomTomCoordinates {
    public static ArrayList<ArrayList<Double>> fromJson(String str) {
        // There is no empty-string guard, so empty input is passed straight to Gson.
        return (ArrayList) App.gson.fromJson(str, new CoordinateListReadType().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new CoordinateListWriteType().type);
    }

    private static final class CoordinateListReadType extends TypeToken2<ArrayList<ArrayList<Double>>> {
        public CoordinateListReadType() {
        }
    }

    private static final class CoordinateListWriteType extends TypeToken2<ArrayList<ArrayList<Double>>> {
        public CoordinateListWriteType() {
        }
    }
}
