/*
 * Converts between JSON and ArrayList<SkillPracticeModel> with the shared App.gson instance, and a
 * separate TypeToken2 subclass supplies the list type for reading and for writing. An empty input
 * string short-circuits to a new empty list, and a null input fails at isEmpty.
 */
package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import com.bellezo.app.framework.SkillPracticeModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

public class ConvertersSkillPractiseList {
    public static ArrayList<SkillPracticeModel> fromJson(String str) {
        // The guard keeps an empty column value from reaching Gson, which returns null for empty
        // input.
        if (str.isEmpty()) {
            return new ArrayList();
        }
        return (ArrayList) App.gson.fromJson(str, new SkillPracticeListReadType().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new SkillPracticeListWriteType().type);
    }

    private static final class SkillPracticeListReadType extends TypeToken2<ArrayList<SkillPracticeModel>> {
        public SkillPracticeListReadType() {
        }
    }

    private static final class SkillPracticeListWriteType extends TypeToken2<ArrayList<SkillPracticeModel>> {
        public SkillPracticeListWriteType() {
        }
    }
}
