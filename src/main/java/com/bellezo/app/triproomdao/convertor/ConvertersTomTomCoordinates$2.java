package com.bellezo.app.triproomdao.convertor;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * Nested list type used by ConvertersTomTomCoordinates.toJson when writing JSON.
 */
class ConvertersTomTomCoordinates$2 extends TypeToken2<ArrayList<ArrayList<Double>>> {
    public ConvertersTomTomCoordinates$2() {
    }
}
