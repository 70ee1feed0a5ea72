package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import java.util.ArrayList;

public class ConvertersStringArray {
    /**
     * Parses a JSON array of strings; empty text is passed to Gson as is.
     */
    public static ArrayList<String> fromJson(String str) {
        return (ArrayList) App.gson.fromJson(str, new ConvertersStringArray$1().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new ConvertersStringArray$2().type);
    }
}
