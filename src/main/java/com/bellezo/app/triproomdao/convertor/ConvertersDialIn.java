/*
 * Converts between a JSON string and ArrayList<DialInModel> with the shared App.gson instance, and
 * uses a TypeToken2 subclass for each direction to supply the generic list type. Unlike the
 * road-type converter, fromJson does not check for an empty string before calling Gson.
 */
package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import com.bellezo.app.framework.schedulereminder.DialInModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

public class ConvertersDialIn {
    public static ArrayList<DialInModel> fromJson(String str) {
        // The token's type names the element class for Gson, and the raw ArrayList cast is
        // unchecked.
        return (ArrayList) App.gson.fromJson(str, new DialInListReadType().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new DialInListWriteType().type);
    }

    private static final class DialInListReadType extends TypeToken2<ArrayList<DialInModel>> {
        public DialInListReadType() {
        }
    }

    private static final class DialInListWriteType extends TypeToken2<ArrayList<DialInModel>> {
        public DialInListWriteType() {
        }
    }
}
