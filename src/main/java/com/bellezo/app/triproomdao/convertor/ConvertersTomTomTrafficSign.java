package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import com.bellezo.app.triproomdao.mytripmodel.TrafficSignClass;

import java.util.ArrayList;

public class ConvertersTomTomTrafficSign {
    /**
     * Parses a JSON array into TrafficSignClass items; empty text is not special-cased.
     */
    public static ArrayList<TrafficSignClass> fromJson(String str) {
        return (ArrayList) App.gson.fromJson(str, new ConvertersTomTomTrafficSign$1().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new ConvertersTomTomTrafficSign$2().type);
    }
}
