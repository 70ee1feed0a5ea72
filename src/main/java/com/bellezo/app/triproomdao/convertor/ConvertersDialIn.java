package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import com.bellezo.app.framework.schedulereminder.DialInModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

public class ConvertersDialIn {
    /**
     * Empty text is not special-cased here, unlike the road-type converter.
     */
    public static ArrayList<DialInModel> fromJson(String str) {
        return (ArrayList) App.gson.fromJson(str, new DialInListType().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new DialInListType().type);
    }

    /**
     * Carries the ArrayList<DialInModel> type that ConvertersDialIn.fromJson passes to Gson.
     */
    private static final class DialInListType extends TypeToken2<ArrayList<DialInModel>> {
        public DialInListType() {
        }
    }
}
