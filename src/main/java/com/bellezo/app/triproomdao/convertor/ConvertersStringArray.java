/*
 * Converts between a JSON array string and ArrayList<String> with App.gson, and passes the generic
 * type through TypeToken2 subclasses. fromJson has no empty-string guard, so an empty input gives
 * whatever Gson returns for empty text, which is null.
 */
package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import java.util.ArrayList;

import unnamed.TypeToken2;

public class ConvertersStringArray {
    public static ArrayList<String> fromJson(String str) {
        // For example, "[\"a\",\"b\"]" becomes a two-element list.
        return (ArrayList) App.gson.fromJson(str, new StringListReadType().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new StringListWriteType().type);
    }

    private static final class StringListReadType extends TypeToken2<ArrayList<String>> {
        public StringListReadType() {
        }
    }

    private static final class StringListWriteType extends TypeToken2<ArrayList<String>> {
        public StringListWriteType() {
        }
    }
}
