package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import com.bellezo.app.framework.schedulereminder.DialInModel;

import java.util.ArrayList;

public class ConvertersDialIn {
    /**
     * Empty text is not special-cased here, unlike the road-type converter.
     */
    public static ArrayList<DialInModel> fromJson(String str) {
        return (ArrayList) App.gson.fromJson(str, new ConvertersDialIn$1().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new ConvertersDialIn$2().type);
    }
}
