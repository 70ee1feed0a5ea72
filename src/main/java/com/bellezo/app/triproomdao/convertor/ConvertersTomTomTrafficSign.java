/*
 * Converts between JSON and ArrayList<TrafficSignClass> with the shared App.gson, and a TypeToken2
 * subclass for each direction tells Gson the element type. fromJson hands its input directly to
 * Gson with no check for an empty string.
 */
package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.activities.application.App;

import com.bellezo.app.triproomdao.mytripmodel.TrafficSignClass;

import java.util.ArrayList;

import unnamed.TypeToken2;

public class ConvertersTomTomTrafficSign {
    public static ArrayList<TrafficSignClass> fromJson(String str) {
        // The raw ArrayList cast is unchecked, so the element type depends entirely on the token
        // passed to Gson.
        return (ArrayList) App.gson.fromJson(str, new TrafficSignListReadType().type);
    }

    public static String toJson(ArrayList arrayList) {
        return App.gson.toJson(arrayList, new TrafficSignListWriteType().type);
    }

    private static final class TrafficSignListReadType extends TypeToken2<ArrayList<TrafficSignClass>> {
        public TrafficSignListReadType() {
        }
    }

    private static final class TrafficSignListWriteType extends TypeToken2<ArrayList<TrafficSignClass>> {
        public TrafficSignListWriteType() {
        }
    }
}
