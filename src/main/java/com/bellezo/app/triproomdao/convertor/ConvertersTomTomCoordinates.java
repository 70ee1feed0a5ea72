package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import java.util.ArrayList;

public class ConvertersTomTomCoordinates {
    /**
     * Parses nested arrays, e.g. "[[1.5,2.0],[1.6,2.1]]" gives two lists of two Doubles each.
     */
    public static ArrayList<ArrayList<Double>> fromJson(String str) {
        return (ArrayList) App.gson.fromJson(str, new ConvertersTomTomCoordinates$1().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new ConvertersTomTomCoordinates$2().type);
    }
}
