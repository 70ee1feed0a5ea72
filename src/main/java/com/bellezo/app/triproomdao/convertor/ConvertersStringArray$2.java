package com.bellezo.app.triproomdao.convertor;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * Carries the ArrayList<String> type for ConvertersStringArray.toJson.
 */
class ConvertersStringArray$2 extends TypeToken2<ArrayList<String>> {
    public ConvertersStringArray$2() {
    }
}
